package com.quarotec.client.retrofit

import com.quarotec.client.retrofit.request.PostAuthenticationFbRequest

/**
 * Passes a PostAuthenticationFbRequest to the overload of postAuthentication that takes it.
 */
internal suspend inline fun postAuthenticationFbCall(
    request: PostAuthenticationFbRequest,
) = ClientRetrofitService
    .retrofit
    .postAuthentication(request = request)
