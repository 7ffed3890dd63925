/*
 * Wraps a check request in PostCheckRequest and posts it through the shared Retrofit service,
 * prefixing the stored token with "Bearer".
 */
package com.quarotec.client.retrofit

import com.quarotec.client.retrofit.request.PostCheckRequest
import com.quarotec.common.retrofit.model.CheckRequest

internal suspend fun postCheckRequestBlock(
    checkRequest: CheckRequest,
) = ClientRetrofitService.retrofit.postCheckRequest(
    "Bearer ${ClientRetrofitService.token}",
    PostCheckRequest(checkRequest)
)
