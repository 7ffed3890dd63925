/*
 * Builds a forgot-password request from the email and returns the shared Retrofit service's
 * response untyped, as Any?.
 */
package com.quarotec.client.retrofit

import com.quarotec.client.retrofit.request.PostForgotPasswordRequest

internal suspend fun postForgotPasswordBlock(
    email: String
): Any? {
    val request = PostForgotPasswordRequest(email)
    return ClientRetrofitService.retrofit.postForgotPassword(
        request
    )
}
