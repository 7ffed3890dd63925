package com.quarotec.client.retrofit

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import app.util.common.internal.InterpolationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Runs the request, then hands the result or the error to the callback on the main dispatcher.
suspend fun patchCheckRequestCheckerIdCall(
    block: suspend CoroutineScope.() -> PatchCheckRequestResponse?,
    onResult: RetrofitClient.ResultCallback<PatchCheckRequestResponse>,
    t: StackTrimmedException
) {
    try {
        // A null response is thrown here, so the callback's error handling covers it and Success
        // always holds a response.
        val result = coroutineScope { block() } ?: throw NullPointerException()
        // GlobalScope decouples delivery from the caller's scope, so the callback still runs after
        // this function returns.
        GlobalScope.launch(Dispatchers.Main) {
            onResult.onResult(Result.Success(result))
        }
    } catch (exception: Exception) {
        GlobalScope.launch(Dispatchers.Main) {
            InterpolationUtils.handleError(exception, t, exception, onResult)
        }
    }
}
