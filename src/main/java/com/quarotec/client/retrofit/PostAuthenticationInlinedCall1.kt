/*
 * Turns the outcome of a suspending call into a main-thread callback, with a null result counted
 * as failure; both paths return the launched Job.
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

/**
 * Runs [block] and delivers its result, or the exception it failed with, to [onResult] on the main dispatcher.
 */
internal suspend inline fun <T> postAuthenticationInlinedCall(
    noinline block: suspend CoroutineScope. () -> T?,
    onResult: RetrofitClient.ResultCallback<T>,
    trim: StackTrimmedException,
) = try {
    // coroutineScope waits for block and its children, so their exceptions, including
    // cancellation, land in the catch.
    val response = coroutineScope { block() }
    if (response == null) {
        // Null is thrown so it reaches the failure path.
        throw NullPointerException()
    } else {
        GlobalScope.launch(Dispatchers.Main) {
            onResult.onResult(Result.Success(response))
        }
    }
} catch (e: Exception) {
    GlobalScope.launch(Dispatchers.Main) {
        InterpolationUtils.reportFailure(e, trim, e, onResult)
    }
}
