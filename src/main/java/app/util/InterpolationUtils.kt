package app.util

import android.util.Log
import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient

/**
 * String building, interpolation, and the delivery of a failed call to its callback.
 */
object InterpolationUtils {

    @JvmStatic
    fun format(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun concat(a: String, b: String): String = a + b

    @JvmStatic
    fun interpolate(a: Float, b: Float, t: Float, c: Float): Float = (a - b) * t + c

    @JvmStatic
    fun start(s: String): StringBuilder = StringBuilder(s)

    /**
     * Logs the failure with the trace of the place that made the call, then hands it to onResult.
     */
    @JvmStatic
    fun <T> reportFailure(
        error: Exception,
        trace: StackTrimmedException?,
        cause: Throwable,
        onResult: RetrofitClient.ResultCallback<T>
    ) {
        trace?.let { error.addSuppressed(it) }
        Log.e(RetrofitClient.TAG, cause.toString(), error)
        onResult.onResult(Result.Failure(error))
    }
}
