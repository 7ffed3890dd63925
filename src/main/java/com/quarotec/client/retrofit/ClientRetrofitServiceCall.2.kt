package com.quarotec.client.retrofit

import app.helper.InterpolationUtils
import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.res.drawable.callback.Callbacks.ResultCallback
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.enums.ErrorId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs block, then posts its value or its failure to the main thread. Any Exception from block,
 * cancellation included, goes to handleError together with t.
 */
suspend fun <T> callInlined(block: suspend CoroutineScope.() -> T, onResult: ResultCallback<T>, t: StackTrimmedException) {
    coroutineScope {
        try {
            val result: T = block()
            // GlobalScope is not a child of coroutineScope, so callInlined returns without waiting
            // for onResult to run.
            GlobalScope.launch(Dispatchers.Main) {
                onResult.onResult(Result.Success(result))
            }
        } catch (e: Exception) {
            GlobalScope.launch(Dispatchers.Main) {
                InterpolationUtils.handleError(e, t, e, onResult)
            }
        }
    }
}

/**
 * Adapts a RetrofitResult callback to a Result callback.
 */
fun <T> handleCallResult(onResult: (RetrofitResult<T>) -> Unit): (Result<T>) -> Unit {
    return { result: Result<T> ->
        when (result) {
            is Result.Success -> {
                onResult(RetrofitResult.Success(result.value))
            }
            is Result.Failure -> {
                val e = RetrofitResult.Error(result.exception)
                // Unauthorized responses for an expired or invalid token go to the shared token handler
                if (e.httpException?.code() == 401 && (e.id == ErrorId.EXPIRED_TOKEN || e.id == ErrorId.INVALID_TOKEN)) {
                    // In this case onResult is never called.
                    ClientRetrofitService.handleExpiredToken(e)
                } else {
                    onResult(e)
                }
            }
        }

    }
}
