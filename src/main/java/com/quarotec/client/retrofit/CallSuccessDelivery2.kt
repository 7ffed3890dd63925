/*
 * Wraps the stored value in Result.Success and passes it to onResult synchronously on the calling
 * thread.
 */
package com.quarotec.client.retrofit

import app.retrofit.RetrofitClient.ResultCallback

class CallSuccessDelivery2<T>(
    private val onResult: ResultCallback<T>,
    private val value: T
) {
    fun deliver() {
        onResult.onResult(
            app.res.drawable.Result.Success(value)
        )
    }
}
