/*
 * Runs a suspend block on the IO dispatcher and passes its value, wrapped as Result.Success, to
 * the callback on the main dispatcher. Any exception goes to InterpolationUtils.reportFailure
 * together with the caller's StackTrimmedException. The no-callback overload runs a block inside
 * coroutineScope and returns its value.
 */
package com.quarotec.client.retrofit

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient.ResultCallback
import app.util.InterpolationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun <T> callBlock(
    block: suspend CoroutineScope.() -> T,
    onResult: ResultCallback<T>,
    t: StackTrimmedException
) {

    // The try also covers the Main callback, so an exception thrown by onResult on success is
    // reported as a failure too.
    try {

        val result = withContext(Dispatchers.IO, block)

        withContext(Dispatchers.Main) { onResult(Result.Success(result)) }
    }
    catch (e: Exception) {

        // GlobalScope is not a child of the caller's job, so the failure report runs apart from
        // the calling coroutine.
        GlobalScope.launch(Dispatchers.Main) {

            InterpolationUtils.reportFailure(e, t, e, onResult)
        }
    }
}

suspend fun callBlock(block: suspend CoroutineScope.() -> Any?) = coroutineScope {
    block()
}
