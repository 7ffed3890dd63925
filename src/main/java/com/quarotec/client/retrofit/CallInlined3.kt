package com.quarotec.client.retrofit

import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient.ResultCallback
import app.util.InterpolationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *
 * @property block the coroutine block to run
 * @property onResult a callback to handle the [Result]
 * @property t a custom [Throwable] to render if an error occurs
 */
class CallInlined3(
    internal val block: suspend CoroutineScope.() -> Any?,
    internal val onResult: ResultCallback<Any?>,
    internal val t: StackTrimmedException
) {


    /**
     * Success is reported on the caller's dispatcher and failure on Main; only Exception is
     * caught, so an Error propagates.
     */
    suspend fun run(scope: CoroutineScope) {
        try {
            val result = CallBlockInlined3(this).run(scope)
            CallSuccessInlined3(this, result).run()
        } catch (e: Exception) {
            // Not tied to scope, and run returns without waiting. An exception thrown by onResult
            // on success also lands here.
            GlobalScope.launch(Dispatchers.Main) {
                InterpolationUtils.reportFailure(e, t, e, onResult)
            }
        }
    }

    /**
     * Only Exception subclasses are caught; an Error from block still propagates.
     */
    suspend fun call(scope: CoroutineScope) {
        try {
            block(scope)
        } catch (e: Exception) {
            // Failures are handed to the callback on the main thread
            GlobalScope.launch(Dispatchers.Main) {
                // GlobalScope detaches this from scope, so it may run after call returns.
                InterpolationUtils.reportFailure(e, t, e, onResult)
            }
        }
    }
}
