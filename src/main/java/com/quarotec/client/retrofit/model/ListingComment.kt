/*
 * Comment record filled by Moshi from snake_case keys, with enabled read through the TinyintBool
 * qualifier and the author nested as a ListingUser.
 */
package com.quarotec.client.retrofit.model

import com.github.fennoza.android.moshi.TinyintBool
import com.squareup.moshi.Json
import java.util.Date

data class ListingComment(
        var id: Int,
        @Json(name = "user_id") var userId: Int,
        @Json(name = "request_id") var requestId: Int,
        var comment: String,
        @TinyintBool var enabled: Boolean,
        @Json(name = "created_at") var createdAt: Date,
        @Json(name = "updated_at") var updatedAt: Date,
        var user: ListingUser
)
