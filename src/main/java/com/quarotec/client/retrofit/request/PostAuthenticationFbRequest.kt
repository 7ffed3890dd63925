/*
 * Login request body that sends a Facebook token under facebook_token, extending AppRequest.
 */
package com.quarotec.client.retrofit.request

import com.quarotec.common.retrofit.request.AppRequest
import com.squareup.moshi.Json

data class PostAuthenticationFbRequest(
        @Json(name = "facebook_token") var token: String) : AppRequest()
