package app.fragment

import com.github.fennoza.android.fragment.`BaseFragment$h`
import d.k.i2
import y.a.a.i
import y.a.a.j_2

class ErrorCallbackAdapter(val callback: `BaseFragment$h`)
  : kotlin.jvm.functions.Function3<Throwable?, j_2, Array<out i>?, kotlin.Unit> {

  override fun invoke(error: Throwable?, source: j_2, args: Array<out i>?) {
    // A null args array is passed on as null; otherwise it goes through i2.c and is cast to i.
    callback.`val$b`.invoke(error, source, args?.let { i2.c(it) as i? })
  }



}
