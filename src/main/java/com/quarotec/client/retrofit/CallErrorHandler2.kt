/*
 * Runs the block in the caller's scope and passes its value to onResult as a success on the
 * current dispatcher. Any Exception from the block or from that delivery goes to reportFailure
 * instead.
 */
package com.quarotec.client.retrofit

import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient.ResultCallback
import app.util.InterpolationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CallErrorHandler2<T>(
    private val block: suspend CoroutineScope.() -> T,
    private val onResult: ResultCallback<T>,
    private val trimmed: StackTrimmedException
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val block = CallBlockRunner2(block)
            val value = block.run(scope)
            val success = CallSuccessDelivery2(onResult, value)
            success.deliver()
        } catch (e: Exception) {
            // This is launched on the main dispatcher and not awaited, so run returns before the
            // failure is reported.
            GlobalScope.launch(Dispatchers.Main) {
                InterpolationUtils.reportFailure(e, trimmed, e, onResult)
            }
        }
    }
}
