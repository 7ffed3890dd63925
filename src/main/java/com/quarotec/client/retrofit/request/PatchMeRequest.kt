/*
 * Profile update body for the current user, with every field nullable.
 */
package com.quarotec.client.retrofit.request

import com.squareup.moshi.Json

data class PatchMeRequest(
        var name: String?,
        var email: String?,
        @Json(name = "profile_image_url") var profileImageUrl: String?)
