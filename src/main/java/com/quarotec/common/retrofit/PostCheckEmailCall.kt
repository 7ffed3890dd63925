/*
 * Awaits request in a child scope, then delivers Success or a reported failure to onResult on the
 * main dispatcher, returning before that delivery runs.
 */
package com.quarotec.common.retrofit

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
 * メールアドレス確認リクエストを実行し、結果をメインスレッドで通知する
 */
suspend fun <T : Any> postCheckEmailCall(
    request: suspend CoroutineScope.() -> T?,
    onResult: RetrofitClient.ResultCallback<T>,
    tracker: StackTrimmedException
) {
    try {
        // A null response is thrown as an exception so it is handled as a failure.
        val response = coroutineScope { request() } ?: throw NullPointerException()
        GlobalScope.launch(Dispatchers.Main) { onResult(Result.Success(response)) }

    } catch (e: Exception) {
        // Every caught Exception, the null case included, goes to reportFailure with tracker.
        GlobalScope.launch(Dispatchers.Main) {
            InterpolationUtils.reportFailure(
                e,
                tracker,
                e,
                onResult
            )
        }
    }
}
