/*
 * Runs a suspending block inside coroutineScope, so it also waits for any children the block
 * starts, then hands the outcome to the callback on the main thread.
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

suspend fun postPlanOrderInlinedCall(block:suspend CoroutineScope.()->Any?, onResult: RetrofitClient.ResultCallback<Any?>, t:StackTrimmedException)
{
    try {
        val result:Any? = coroutineScope {
            block()
        }
        // Null counts as failure: throwing here sends it through the catch to the failure reporter
        // instead of being wrapped as Success.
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
