/*
 * Holds the current and new password; invoking it sends them as a PatchMePasswordRequest with a
 * bearer token header.
 */
package com.quarotec.client.retrofit

import com.quarotec.client.retrofit.request.PatchMePasswordRequest

class ClientRetrofitServicePatchMePassword internal constructor(
    val current: String,
    val newPassword: String
)

/**
 * The token is read at each invocation, not at construction.
 */
suspend operator fun ClientRetrofitServicePatchMePassword.invoke() =
    PatchMePasswordRequest(current, newPassword).let { request ->
        ClientRetrofitService.instance.retrofit.patchMePassword("Bearer ${ClientRetrofitService.token}", request)
    }
