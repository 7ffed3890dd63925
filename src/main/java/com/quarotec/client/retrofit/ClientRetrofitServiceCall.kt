/*
 * Runs a suspending request block and reports its outcome to a ResultCallback by launching on the
 * main dispatcher in GlobalScope, so delivery happens after the suspend function itself returns.
 * Successes arrive wrapped in Result.Success, and failures go through
 * InterpolationUtils.reportFailure together with the caller's StackTrimmedException.
 * handleCallResult sits on the receiving side: it turns that Result into a RetrofitResult and
 * sends 401 token errors to ClientRetrofitService.handleExpiredToken instead of the caller.
 */
package com.quarotec.client.retrofit

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.util.InterpolationUtils
import app.retrofit.RetrofitClient.ResultCallback
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.enums.ErrorId

// Runs the request and reports its outcome on the main thread; the caller creates
// callStackTrace beforehand so that failures point back to where the call was made.
suspend inline fun <T : Any> call(
        callStackTrace: StackTrimmedException,
        onResult: RetrofitClient.ResultCallback<T>,
        noinline block: suspend CoroutineScope.() -> T?
) {
    // coroutineScope waits for any child coroutines the block launches, so a failing child also
    // surfaces here as an exception.
    val response = try {
        coroutineScope { block() }
    } catch (exception: Exception) {
        GlobalScope.launch(Dispatchers.Main) { InterpolationUtils.reportFailure(exception, callStackTrace, exception, onResult) }
        // Returning here skips the success path, so onResult gets only the failure.
        return
    }
    try {
        // A null response throws NullPointerException here, and the catch below reports it as a
        // failure with the same callStackTrace.
        val result = response!!

        GlobalScope.launch(Dispatchers.Main) { onResult.onResult(Result.Success(result)) }
    } catch (exception: Exception) {
        GlobalScope.launch(Dispatchers.Main) { InterpolationUtils.reportFailure(exception, callStackTrace, exception, onResult) }
    }
}

/**
 * T has no non-null bound here, so a null result from block is delivered as a success rather than
 * a failure.
 */
suspend fun <T> callInlined(block: suspend CoroutineScope.() -> T, onResult: ResultCallback<T>, t: StackTrimmedException) {
    coroutineScope {
        try {
            val result: T = block()
            GlobalScope.launch(Dispatchers.Main) {
                onResult.onResult(Result.Success(result))
            }
        } catch (e: Exception) {
            GlobalScope.launch(Dispatchers.Main) {
                InterpolationUtils.reportFailure(e, t, e, onResult)
            }
        }
    }
}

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
                    // For these errors onResult is never called, so the caller receives no error
                    // callback.
                    ClientRetrofitService.handleExpiredToken(e)
                } else {
                    onResult(e)
                }
            }
        }

    }
}
