// Stand-in for EasyImage 3.x (pl.aprilapps.easyimage), the camera/gallery picker: there is no
// device camera here. Only the members the app calls. The "camera" returns the file set in
// `EasyImage.nextPick` by a test or the start command (taken once); with none set the pick is
// cancelled, and a set file that doesn't exist is reported as a picker error.
package pl.aprilapps.easyimage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileNotFoundException

enum class ChooserType { CAMERA_AND_GALLERY }

enum class MediaSource { CAMERA_IMAGE }

class MediaFile(val uri: Uri, val file: File)

class EasyImage private constructor(val context: Context, val chooserType: ChooserType, val allowMultiple: Boolean) {
    private var cameraFile: File? = null

    interface Callbacks {
        fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)
        fun onImagePickerError(error: Throwable, source: MediaSource)
        fun onCanceled(source: MediaSource)
    }

    class Builder(private val context: Context) {
        private var chooserType = ChooserType.CAMERA_AND_GALLERY
        private var allowMultiple = false

        fun setChooserType(chooserType: ChooserType) = apply { this.chooserType = chooserType }
        fun allowMultiple(allowMultiple: Boolean) = apply { this.allowMultiple = allowMultiple }
        fun build() = EasyImage(context, chooserType, allowMultiple)
    }

    /** The camera app: answers the fragment's request [CAMERA_REQUEST_CODE] with [nextPick]. */
    @Suppress("DEPRECATION")
    fun openCameraForImage(fragment: Fragment) {
        cameraFile = nextPick
        nextPick = null
        val resultCode = if (cameraFile != null) Activity.RESULT_OK else Activity.RESULT_CANCELED
        Handler(Looper.getMainLooper()).post { fragment.onActivityResult(CAMERA_REQUEST_CODE, resultCode, null) }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?, activity: Activity, callbacks: Callbacks) {
        if (requestCode != CAMERA_REQUEST_CODE) return
        val file = cameraFile
        cameraFile = null
        when {
            resultCode != Activity.RESULT_OK || file == null -> callbacks.onCanceled(MediaSource.CAMERA_IMAGE)
            !file.isFile -> callbacks.onImagePickerError(FileNotFoundException(file.path), MediaSource.CAMERA_IMAGE)
            else -> callbacks.onMediaFilesPicked(arrayOf(MediaFile(Uri.fromFile(file), file)), MediaSource.CAMERA_IMAGE)
        }
    }

    companion object {
        const val CAMERA_REQUEST_CODE = 34963
        /** Test/start-command hook: the image the next camera pick returns. */
        @JvmStatic var nextPick: File? = null
    }
}
