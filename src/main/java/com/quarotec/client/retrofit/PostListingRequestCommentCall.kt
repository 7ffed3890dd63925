/*
 * Runs a suspending request block and hands its outcome to a callback on the main dispatcher,
 * either as a success or through the shared failure reporter.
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

suspend fun <T : Any> postListingRequestCommentCall(
    block: suspend CoroutineScope.() -> T,
    onResult: RetrofitClient.ResultCallback<T>,
    t: StackTrimmedException
) {
    try {
        // coroutineScope rethrows failures from children the block starts; a null result is turned
        // into a NullPointerException so it reaches the catch.
        coroutineScope { block() }?.let {
            GlobalScope.launch(Dispatchers.Main) {
                onResult.onResult(Result.Success(it))
            }
        } ?: throw NullPointerException()
    } catch (exception: Exception) {
        GlobalScope.launch(Dispatchers.Main) {
            InterpolationUtils.reportFailure(exception, t, exception, onResult)
        }
    }
}
