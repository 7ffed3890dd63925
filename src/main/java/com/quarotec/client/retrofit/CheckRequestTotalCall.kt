/*
 * Turns a suspending request into a main-thread callback: a non-null value is wrapped in
 * Result.Success, and any exception is routed to the failure handler.
 */
package com.quarotec.client.retrofit

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import app.util.InterpolationUtils as Outlines
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Runs the request, then reports the result or the error on the main thread.
suspend inline fun <T : Any> RetrofitClient<*>.checkRequestTotalCall(
    noinline block: suspend CoroutineScope.() -> T,
    onResult: RetrofitClient.ResultCallback<Any?>,
    t: StackTrimmedException
) {
    try {
        // coroutineScope waits for block and its children to finish, and a null response is thrown
        // so it reaches the catch.
        val response = coroutineScope(block) ?: throw NullPointerException()
        GlobalScope.launch(Dispatchers.Main) {
            onResult.onResult(
                    Result.Success(response)
            )
        }
    } catch (e: Exception) {
        // Failures, including that null case, go to reportFailure with the trimmed trace t and the
        // callback.
        GlobalScope.launch(Dispatchers.Main) {
            Outlines.reportFailure(e, t, e, onResult)
        }
    }
}
