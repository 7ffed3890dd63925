/*
 * Runs a suspending block that yields a page of plans and hands the outcome to a callback on the
 * main dispatcher. Both success and failure are posted with GlobalScope.launch, so execute returns
 * without waiting for the callback to run.
 */
package com.quarotec.client.retrofit

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient as Callbacks
import app.util.InterpolationUtils
import com.quarotec.common.retrofit.model.Plan
import com.quarotec.common.retrofit.response.PaginatedResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class GetPlansInlinedCall(
    private val block: suspend CoroutineScope.() -> PaginatedResponse<Plan>?,
    private val onResult: Callbacks.ResultCallback<PaginatedResponse<Plan>>,
    private val t: StackTrimmedException,
) {
    suspend fun execute() {
        try {
            // A null response is reported through the error path.
            val response = coroutineScope { block() }!!
            // GlobalScope is not tied to the caller's scope, so cancelling the caller does not
            // cancel this delivery.
            GlobalScope.launch(Dispatchers.Main) {
                onResult.onResult(Result.Success(response))
            }
        } catch (e: Exception) {
            // Any Exception ends up here, including the NullPointerException thrown by the null
            // check above, and is reported together with the stored t.
            GlobalScope.launch(Dispatchers.Main) {
                InterpolationUtils.reportFailure(e, t, e, onResult)
            }
        }
    }
}
