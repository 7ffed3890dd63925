/*
 * Bridges a suspending request to a callback. The request runs in a child coroutine scope, and a
 * non-null value is wrapped as a success. Any exception, the null case included, goes with the
 * trimmed trace to the shared failure reporter.
 */
package com.quarotec.client.retrofit

import app.util.InterpolationUtils

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [call] and delivers its result, or the error it threw, to [onResult] on the main thread.
 */
private suspend fun <T : Any> call(
    call: suspend CoroutineScope.() -> T?,
    onResult: RetrofitClient.ResultCallback<Any?>,
    t: StackTrimmedException
) {
    try {
        val response = coroutineScope(call)
        // A null response is turned into an exception, so it is reported as a failure rather than
        // a success.
        val result: T = response
            ?: throw NullPointerException()
        // The launch is not awaited, so this function can return before onResult runs.
        GlobalScope.launch(Dispatchers.Main) {
            onResult.onResult(Result.Success(result))
        }
    } catch (e: Exception) {
        GlobalScope.launch(Dispatchers.Main) {
            InterpolationUtils.reportFailure(e, t, e, onResult)
        }
    }
}
