/*
 * Awaits the suspending block and its children in a coroutineScope and delivers the result to
 * onResult on the main thread, returning before that delivery runs.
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

suspend fun postUserInlinedCall(block:suspend CoroutineScope.()->Any?, onResult: RetrofitClient.ResultCallback<Any?>, t:StackTrimmedException)
{
    try {
        val result:Any? = coroutineScope {
            block()
        }
        // A null result throws, so the catch reports it as a failure rather than a Success.
        result?: throw NullPointerException()

        // The outcome is delivered on the main thread
        GlobalScope.launch(Dispatchers.Main) {
            onResult.onResult(Result.Success(result))
        }
    }
    catch (exception:Exception)
    {
        GlobalScope.launch(Dispatchers.Main) {
            InterpolationUtils.reportFailure(exception, t, exception, onResult)
        }
    }
}
