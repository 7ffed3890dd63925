package app.fragment

import pl.aprilapps.easyimage.MediaFile
import pl.aprilapps.easyimage.MediaSource

class ErrorCallbackAdapter(val callback: (Throwable?, MediaSource, MediaFile?) -> Unit)
  : (Throwable?, MediaSource, Array<out MediaFile>?) -> kotlin.Unit {

  override fun invoke(error: Throwable?, source: MediaSource, args: Array<out MediaFile>?) {
    // A null args array is passed on as null; otherwise its first file, if any, is passed on.
    callback.invoke(error, source, args?.let { it.firstOrNull() })
  }



}
