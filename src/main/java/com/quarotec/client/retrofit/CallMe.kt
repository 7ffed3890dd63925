/*
 * Awaits a block yielding a User in a child scope, posts a success result to the callback on the
 * main dispatcher, and sends any exception to InterpolationUtils.reportFailure with t and the
 * callback.
 */
package com.quarotec.client.retrofit

import com.quarotec.common.retrofit.model.User

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import app.util.InterpolationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun callMe(
    block: suspend CoroutineScope.() -> User?,
    onResult: RetrofitClient.ResultCallback<User>,
    t: StackTrimmedException?
) {
    try {
        // A null result is reported through the error path below
        coroutineScope { block() }!!.let { result ->
            GlobalScope.launch(Dispatchers.Main) {
                onResult.onResult(Result.Success(result))
            }
        }
    } catch (e: Exception) {
        // Failure reporting also runs on the main dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            InterpolationUtils.reportFailure(e, t, e, onResult)
        }
    }
}
