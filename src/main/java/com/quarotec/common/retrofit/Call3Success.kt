/*
 * Wraps the block's value in Result.Success and passes it to the callback.
 */
package com.quarotec.common.retrofit

import app.res.drawable.Result.Success
import app.retrofit.RetrofitClient.ResultCallback

class Call3Success<T> (private val value: T, private val onResult: ResultCallback<T>) {

    fun run() {
        onResult.onResult(Success(value))
    }
}
