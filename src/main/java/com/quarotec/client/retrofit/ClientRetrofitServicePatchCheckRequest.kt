/*
 * Calls the retrofit patchCheckRequest endpoint for the check request's id, passing a Bearer
 * string built from the companion's token, and wraps the request with status
 * CHECKER_CHECK_PENDING.
 */
package com.quarotec.client.retrofit

import com.quarotec.client.retrofit.request.PostCheckRequest
import com.quarotec.common.retrofit.enums.RequestStatus
import com.quarotec.common.retrofit.model.CheckRequest

suspend fun ClientRetrofitService.Companion.patchCheckRequest(
        checkRequest: CheckRequest
) = retrofit.patchCheckRequest(
        "Bearer $token",
        checkRequest.id,
        PostCheckRequest(
                request = checkRequest,
                status = RequestStatus.CHECKER_CHECK_PENDING
        )
)
