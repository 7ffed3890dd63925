/*
 * Runs a suspend block in the caller's scope and sends its outcome to a callback. A value goes
 * through CallInlined14Success, and an exception goes to InterpolationUtils.reportFailure together
 * with the stored t.
 */
package com.quarotec.client.retrofit

import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import app.util.InterpolationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CallInlined14(
    internal val block: suspend (CoroutineScope) -> Any?,
    internal val onResult: RetrofitClient.ResultCallback<Any?>,
    private val t: StackTrimmedException
) {
    /**
     * This returns as soon as the Main coroutine is launched, so onResult may run after run has
     * finished.
     */
    suspend fun run(scope: CoroutineScope) {
        try {
            val r = CallInlined14Block(this).run(scope)
            // The result is handed over from a new coroutine on Dispatchers.Main
            GlobalScope.launch(Dispatchers.Main) {
                CallInlined14Success(this@CallInlined14, r).run()
            }
        } catch (e: Exception) {
            GlobalScope.launch(Dispatchers.Main) { InterpolationUtils.reportFailure(e, t, e, onResult) }
        }
    }
}
