/*
 * Runs a suspending block in the caller's scope and, if it throws an Exception, reports the
 * failure to the result callback from a new coroutine on Dispatchers.Main.
 */
package com.quarotec.client.retrofit

import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import app.util.InterpolationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CallInlined20(
    val block: suspend CoroutineScope.() -> Any?,
    val onResult: RetrofitClient.ResultCallback<Any?>,
    val t: StackTrimmedException
) {
    suspend fun call(scope: CoroutineScope) {
        try {
            // The block's return value is discarded, so onResult here only ever receives failures.
            block(scope)
        } catch (e: Exception) {
            // Failures are handed to the callback on the main thread
            GlobalScope.launch(Dispatchers.Main) {
                // The caught exception is passed twice, with t and the callback.
                InterpolationUtils.reportFailure(e, t, e, onResult)
            }
        }
    }
}
