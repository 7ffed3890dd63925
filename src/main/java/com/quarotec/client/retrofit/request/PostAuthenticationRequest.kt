/*
 * Login request body with email and password, extending AppRequest.
 */
package com.quarotec.client.retrofit.request

import com.quarotec.common.retrofit.request.AppRequest

data class PostAuthenticationRequest(
        var email: String,
        var password: String) : AppRequest()
