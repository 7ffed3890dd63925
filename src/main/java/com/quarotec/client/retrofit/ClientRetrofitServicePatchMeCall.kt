/*
 * Wraps a suspending block and a result callback. Invoking it waits for the block, then posts a
 * success or failure report to the main dispatcher.
 */
package com.quarotec.client.retrofit

import app.util.InterpolationUtils as Outlines
import app.res.drawable.StackTrimmedException as ErrorContext
import app.res.drawable.Result
import app.retrofit.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Runs the request and hands its outcome to the callback on the main dispatcher.
class ClientRetrofitServicePatchMeCall internal constructor(
    private val block: suspend CoroutineScope.() -> Any?,
    private val onResult: RetrofitClient.ResultCallback<Any?>,
    private val t: ErrorContext
) {
    /**
     * This is a member extension, so a caller needs both this object and a CoroutineScope receiver
     * to call it.
     */
    suspend operator fun CoroutineScope.invoke() {
        try {
            // A null result throws NullPointerException, so the catch reports it as a failure.
            val result = coroutineScope { block() } ?: throw NullPointerException()
            // GlobalScope keeps this launch separate from the caller's scope.
            GlobalScope.launch(Dispatchers.Main) {
                onResult.onResult(Result.Success(result))
            }
        } catch (e: Exception) {
            GlobalScope.launch(Dispatchers.Main) {
                Outlines.reportFailure(e, t, e, onResult)
            }
        }
    }
}
