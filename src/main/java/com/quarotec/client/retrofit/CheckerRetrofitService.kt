package com.quarotec.client.retrofit

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.base.data.model.source.Callbacks.ResultCallback
import app.common.data.model.InterpolationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Encapsulates service methods to serve everything checker(client) might do via REST API to store persisting data
 */
class CheckerRetrofitService {
    companion object {
        /**
         * Runs [block] and posts its result to [onResult] on the main thread; any failure is reported through [t]
         */
        private suspend fun <T> callWith(
            block: suspend CoroutineScope.() -> T,
            onResult: ResultCallback<T>, t: StackTrimmedException
        ) {
            try {
                // coroutineScope waits for every child launched by block and rethrows their
                // failures, so those failures also land in the catch below.
                val result = coroutineScope {
                    block()
                }
                // GlobalScope keeps delivery off the caller's job, so this returns before the
                // callback runs and cancelling the caller does not cancel it.
                GlobalScope.launch(Dispatchers.Main) { onResult.onResult(Result.Success(result)) }
            } catch (throwable: Exception) {
                GlobalScope.launch(Dispatchers.Main) {
                    InterpolationUtils.report(throwable, t, throwable, onResult)
                }
            }
        }

        /**
         * Same as [callWith], but a null result from [block] is reported as a failure
         */
        private suspend fun <T> callForResult(
            block: suspend CoroutineScope.() -> T?,
            onResult: ResultCallback<T>, ex: StackTrimmedException
        ) {
            try {
                coroutineScope {
                    val result = block()
                    // A null result becomes an exception so it reaches onResult through the same
                    // failure report as any other error, never as a Success holding null.
                    if (result == null) throw NullPointerException()
                    else GlobalScope.launch(Dispatchers.Main) { onResult.onResult(Result.Success(result)) }
                }
            } catch (throwable: Exception) {
                GlobalScope.launch(Dispatchers.Main) {
                    InterpolationUtils.report(throwable, ex, throwable, onResult)
                }
            }
        }

        /**
         * Fetches the check request with the given [id], authorised with the stored bearer token
         */
        private fun checkRequestBlock(id: Int, ): suspend CoroutineScope.() -> CheckingProcess? = {
            instance.retrofit.getCheckRequest(
                InterpolationUtils.start("Bearer ").append(token).toString(),
                id
            )
        }
    }
}
