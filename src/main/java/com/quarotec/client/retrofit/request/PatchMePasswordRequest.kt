/*
 * Password change body; current maps to old_password and new maps to password.
 */
package com.quarotec.client.retrofit.request

import com.squareup.moshi.Json

data class PatchMePasswordRequest(
        @Json(name = "old_password") var current: String,
        @Json(name = "password") var new: String)
