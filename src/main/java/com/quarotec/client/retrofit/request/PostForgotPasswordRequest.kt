/*
 * Carries one email field as a request body, extending AppRequest.
 */
package com.quarotec.client.retrofit.request

import com.quarotec.common.retrofit.request.AppRequest

data class PostForgotPasswordRequest(var email: String) : AppRequest()
