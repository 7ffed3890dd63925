package com.quarotec.client.retrofit.request

import com.squareup.moshi.Json

/**
 * name, email and password are non-null; the sign-up avatar goes out as profile_image_url.
 */
data class PostUserRequest(var name: String, var email: String, var password: String,
        @Json(name = "profile_image_url") var profileImageUrl: String? = null)
