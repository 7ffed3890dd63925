/*
 * Runs a suspending request block, then hands its outcome to a result callback on the main
 * dispatcher, either as a success or through InterpolationUtils.reportFailure.
 */
package com.quarotec.client.retrofit

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient as ApiCall
import app.util.InterpolationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun <T> postCheckRequestCall(
    block: suspend CoroutineScope.() -> T,
    onResult: ApiCall.ResultCallback<T>,
    t: StackTrimmedException
) {
    try {
        // A null result throws here, so it goes down the failure path instead of reaching the
        // callback as a success.
        val r = coroutineScope { block() } ?: throw NullPointerException()
        GlobalScope.launch(Dispatchers.Main) { onResult.deliver(Result.Success(r)) }
    } catch (e: Exception) {
        // Any caught exception, including that null case, is reported with the stack-trimmed
        // exception t.
        GlobalScope.launch(Dispatchers.Main) { InterpolationUtils.reportFailure(e, t, e, onResult) }
    }
}
