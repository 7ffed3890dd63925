package com.quarotec.client.retrofit

import app.res.drawable.Result

/**
 * Call the given [ResultCallback<Any?>] specified in the [CallInlined2] with the result of [CallBlockInlined2.run]
 *
 * @param T the type of the value of [Result.Success]
 * @property call
 * @property value the value to pass into the callback
 */
internal class CallSuccessInlined2<out T>(
    private val call: CallInlined2,
    private val value: T
) {
    /**
     * Call the callback with the result.
     */
    fun run() = call.onResult.onResult(Result.Success(value))
}
