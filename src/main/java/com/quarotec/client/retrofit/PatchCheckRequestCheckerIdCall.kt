/*
 * Specialised to SuccessResponse, this runs a block and passes a non-null result as Result.Success
 * to the callback. A null result or a thrown Exception goes to InterpolationUtils.reportFailure
 * instead.
 */
package com.quarotec.client.retrofit

import com.quarotec.common.retrofit.response.SuccessResponse

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import app.util.InterpolationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Runs the request, then hands the result or the error to the callback on the main dispatcher.
suspend fun patchCheckRequestCheckerIdCall(
    block: suspend CoroutineScope.() -> SuccessResponse?,
    onResult: RetrofitClient.ResultCallback<SuccessResponse>,
    t: StackTrimmedException
) {
    try {
        // coroutineScope waits for any children the block starts, and their exceptions surface
        // here.
        val result = coroutineScope { block() } ?: throw NullPointerException()
        GlobalScope.launch(Dispatchers.Main) {
            // Both outcomes are dispatched on Dispatchers.Main, so the callback may run after this
            // function returns.
            onResult.onResult(Result.Success(result))
        }
    } catch (exception: Exception) {
        GlobalScope.launch(Dispatchers.Main) {
            // Null results arrive here as the NullPointerException thrown above.
            InterpolationUtils.reportFailure(exception, t, exception, onResult)
        }
    }
}
