/*
 * Adapts a plain Result callback into one that delivers RetrofitResult values. A success is
 * rewrapped as-is. A failure becomes RetrofitResult.Error, and only HTTP 401 errors are checked
 * further for a token error id.
 */
package com.quarotec.client.retrofit

import app.res.drawable.Result
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.enums.ErrorId
import java.net.HttpURLConnection

class ResultHandler(private val onResult: (RetrofitResult<*>) -> Unit) : (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {

        when (result) {

            is Result.Success<*> -> onResult(RetrofitResult.Success(result.value))

            is Result.Failure -> {

                val retrofitResult = RetrofitResult.Error(result.exception)

                when {
                    // The safe call yields null when there is no HTTP exception, and null never
                    // equals 401. For example, a 500 response or a network exception goes straight
                    // to the caller.
                    retrofitResult.httpException?.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {

                        val retrofitError = retrofitResult

                        // Expired or invalid tokens go to the shared handler instead of the caller
                        when (retrofitError.id) {

                            // For these two ids the caller's onResult is never called. A 401 with
                            // any other id still reaches it.
                            ErrorId.EXPIRED_TOKEN, ErrorId.INVALID_TOKEN -> CheckerRetrofitService.handleExpiredToken(retrofitError)

                            else -> onResult(retrofitResult)
                        }
                    }

                    else -> onResult(retrofitResult)
                }
            }
        }
    }
}
