/*
 * Sends a PostAuthenticationRequest through the shared Retrofit instance in ClientRetrofitService.
 */
package com.quarotec.client.retrofit

import com.quarotec.client.retrofit.request.PostAuthenticationRequest

internal suspend inline fun postAuthenticationCall(
    request: PostAuthenticationRequest,
) = ClientRetrofitService
    .retrofit
    .postAuthentication(request = request)
