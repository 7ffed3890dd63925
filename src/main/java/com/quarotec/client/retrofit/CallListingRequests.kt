/*
 * Runs a suspending block that yields a page of listing requests in a child coroutine scope and
 * hands the outcome to a callback on the main dispatcher: the value as a success, or any exception
 * thrown while producing it to InterpolationUtils.reportFailure with t.
 */
package com.quarotec.client.retrofit

import com.quarotec.common.retrofit.response.PaginatedResponse
import com.quarotec.client.retrofit.model.ListingRequest

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import app.util.InterpolationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun callListingRequests(
    block: suspend CoroutineScope.() -> PaginatedResponse<ListingRequest>?,
    onResult: RetrofitClient.ResultCallback<PaginatedResponse<ListingRequest>>,
    t: StackTrimmedException?
) {
    // Only the block and the null check are guarded; the callbacks run in separately launched
    // coroutines, so exceptions they throw escape this catch.
    try {
        // A null result is reported through the error path below
        coroutineScope { block() }!!.let { result ->
            GlobalScope.launch(Dispatchers.Main) {
                onResult.onResult(Result.Success(result))
            }
        }
    } catch (e: Exception) {
        GlobalScope.launch(Dispatchers.Main) {
            InterpolationUtils.reportFailure(e, t, e, onResult)
        }
    }
}
