/*
 * Wraps block's value in Result.Success for onResult on the main thread, and routes any caught
 * Exception, together with t and the callback, to InterpolationUtils.reportFailure.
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
import kotlinx.coroutines.withContext

public suspend inline fun <T> inlinedCall11(noinline block: suspend CoroutineScope.() -> T, onResult: RetrofitClient.ResultCallback<T>, t: StackTrimmedException) {

    coroutineScope {
        try {
            val r = kotlinx.coroutines.coroutineScope { block() }
            // The callback runs only after switching to Dispatchers.Main, and this call suspends
            // until it returns.
            withContext(Dispatchers.Main) {
                Result.Success(r).let { onResult.onResult(it) }
            }

        } catch (e: Exception) {
            GlobalScope.launch(Dispatchers.Main) {
                InterpolationUtils.reportFailure(e, t, e, onResult)

            }
        }
    }
}
