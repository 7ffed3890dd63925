/*
 * Runs a stored suspend block in the caller's coroutine scope and passes its value to onResult as
 * Result.Success. Any Exception, including one thrown by onResult itself, instead goes with t to
 * InterpolationUtils.reportFailure on the main dispatcher.
 */
package com.quarotec.client.retrofit

import app.util.InterpolationUtils
import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class Call5(
    val block: suspend CoroutineScope.() -> Any?,
    val onResult: ResultCallback<Any?>,
    val t : StackTrimmedException
) {
    suspend fun CoroutineScope.run() {
        try {
            // run suspends here, so onResult fires only after block returns normally.
            val result = block()
            onResult.onResult(Result.Success(result))
        } catch (e: Exception) {
            // The failure is reported from a new global coroutine.
            GlobalScope.launch(Dispatchers.Main) {
                InterpolationUtils.reportFailure(e, t, e, onResult)
            }
        }
    }
}
