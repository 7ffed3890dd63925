/*
 * Holds a new name, email and optional image URL; invoking it sends them as a PatchMeRequest with
 * a bearer token header.
 */
package com.quarotec.client.retrofit

import com.quarotec.client.retrofit.request.PatchMeRequest

class ClientRetrofitServicePatchMe internal constructor(
    val name: String,
    val email: String,
    val profileImageUrl: String?
)

/**
 * The token is read at each invocation, not at construction.
 */
suspend operator fun ClientRetrofitServicePatchMe.invoke() =
    PatchMeRequest(name, email, profileImageUrl).let { request ->
        ClientRetrofitService.instance.retrofit.patchMe("Bearer ${ClientRetrofitService.token}", request)
    }
