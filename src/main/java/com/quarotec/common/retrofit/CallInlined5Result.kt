/*
 * Delivers the value as Result.Success on the caller's thread, with no dispatcher switch.
 */
package com.quarotec.common.retrofit

import app.res.drawable.Result
import app.retrofit.RetrofitClient

internal inline fun <T> callInlined5Result(onResult: RetrofitClient.ResultCallback<T>,
                                           result: T) {
    onResult.onResult(Result.Success(result))
}
