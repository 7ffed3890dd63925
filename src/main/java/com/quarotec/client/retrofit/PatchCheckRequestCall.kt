/*
 * Runs a caller-supplied suspend block and delivers its outcome to a ResultCallback. A value is
 * wrapped in Result.Success, while a null or any thrown Exception goes to
 * InterpolationUtils.reportFailure with the caller's StackTrimmedException.
 */
package com.quarotec.client.retrofit

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import app.util.InterpolationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Runs the request, then hands the result or the error to the callback on the main dispatcher.
suspend fun <T> patchCheckRequestCall(
    block: suspend CoroutineScope.() -> T?,
    onResult: RetrofitClient.ResultCallback<T?>,
    t: StackTrimmedException
) {
    try {
        // A null result is thrown as NullPointerException so it reaches the same catch path as a
        // failed request.
        val result: T = coroutineScope { block() } ?: throw NullPointerException()
        // GlobalScope is not tied to the caller, so this function returns without waiting for the
        // callback to run.
        GlobalScope.launch(Dispatchers.Main) {
            onResult.onResult(Result.Success(result))
        }
    } catch (exception: Exception) {
        GlobalScope.launch(Dispatchers.Main) {
            // Passes the caught exception twice, along with the trace object and the callback.
            InterpolationUtils.reportFailure(exception, t, exception, onResult)
        }
    }
}
