package com.quarotec.client.retrofit

import app.core.util.common.InterpolationUtils
import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import n.a.h0

class Call6(
    val block: suspend CoroutineScope.() -> Any?,
    val onResult: ResultCallback,
    val t : StackTrimmedException
) {
    /**
     * Runs block in the caller's scope and reports its value as Result.Success.
     */
    suspend fun CoroutineScope.run() {
        try {
            val result = block()
            // A throw from this callback is also caught below and goes to handleError.
            onResult.onResult(Result.Success(result))
        } catch (e: Exception) {
            // The failure is reported from a new global coroutine.
            GlobalScope.launch(h0.a()) {
                InterpolationUtils.handleError(e, t, e, onResult)
            }
        }
    }
}
