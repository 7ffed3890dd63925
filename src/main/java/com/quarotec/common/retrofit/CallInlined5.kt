/*
 * Runs a suspending block and reports to a callback: its value as a success, or any Exception,
 * even one thrown while delivering success, through the main-dispatcher error path.
 */
package com.quarotec.common.retrofit

import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun <T> CoroutineScope.callInlined5(crossinline block: suspend CoroutineScope.() -> T,
                                                            onResult: RetrofitClient.ResultCallback<T>,
                                                            t: StackTrimmedException) {
    try {
        callInlined5Result(onResult, callInlined5Block(block))
    } catch (e: Exception) {
        callInlined5Error(e, t, onResult)
    }
}
