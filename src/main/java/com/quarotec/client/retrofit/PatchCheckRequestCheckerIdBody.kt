/*
 * Builds a deferred suspend block that patches check id with a PatchCheckRequestCheckerId wrapping
 * checkerId, which may be null.
 */
package com.quarotec.client.retrofit

import com.quarotec.common.retrofit.response.SuccessResponse

import com.quarotec.client.retrofit.request.PatchCheckRequestCheckerId
import kotlinx.coroutines.CoroutineScope

/**
 * Nothing is sent until the returned block is invoked, and the token is read only then.
 */
fun patchCheckRequestCheckerIdBody(checkerId: Int?, id: Int): suspend CoroutineScope.() -> SuccessResponse? = {
    val request = PatchCheckRequestCheckerId(checkerId)
    CheckerRetrofitService.instance.retrofit.patchCheckRequest(
        "Bearer ${CheckerRetrofitService.token}",
        id,
        request
    )
}
