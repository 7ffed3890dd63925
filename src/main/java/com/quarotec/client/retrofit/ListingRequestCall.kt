/*
 * Runs a suspend block in its own coroutine scope and sends the outcome to a callback on the main
 * thread. A non-null result goes out as Result.Success. A null result becomes a
 * NullPointerException, and it, like any exception the block throws, goes to
 * InterpolationUtils.reportFailure.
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

class ListingRequestCall constructor(val block: suspend CoroutineScope.() -> Any?, val onResult: RetrofitClient.ResultCallback<Any?>, val t: StackTrimmedException) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // coroutineScope waits for every child the block launches, so a failing child throws
            // here and reaches the outer catch.
            val result = coroutineScope { block() }
            try {
                // A null result counts as a failure: the elvis throw sends it to the inner catch.
                result ?: throw NullPointerException()
                // The callback is always invoked on the main thread, without waiting for it.
                GlobalScope.launch(Dispatchers.Main) {
                    onResult.deliver(Result.Success(result))
                }
            } catch (e: Exception) {
                GlobalScope.launch(Dispatchers.Main) {
                    InterpolationUtils.reportFailure(e, t, e, onResult)
                }
            }
        } catch (e: Exception) {
            GlobalScope.launch(Dispatchers.Main) {
                InterpolationUtils.reportFailure(e, t, e, onResult)
            }
        }
    }
}
