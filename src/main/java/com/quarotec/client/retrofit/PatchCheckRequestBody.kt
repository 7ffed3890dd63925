/*
 * Builds, but does not run, a suspend block that sends a CheckRequest as a patch keyed by its id,
 * returning the SuccessResponse or null.
 */
package com.quarotec.client.retrofit

import com.quarotec.common.retrofit.response.SuccessResponse

import com.quarotec.client.retrofit.request.PatchCheckRequest
import com.quarotec.common.retrofit.model.CheckRequest
import kotlinx.coroutines.CoroutineScope

/**
 * The token is read inside the lambda, so it is taken when the block runs, not when this function
 * is called.
 */
fun patchCheckRequestBody(check: CheckRequest): suspend CoroutineScope.() -> SuccessResponse? = {
    val request = PatchCheckRequest(check)
    CheckerRetrofitService.instance.retrofit.patchCheckRequest(
        "Bearer ${CheckerRetrofitService.token}",
        check.id,
        request
    )
}
