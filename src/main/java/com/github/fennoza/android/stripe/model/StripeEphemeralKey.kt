/*
 * Ephemeral key model for Moshi in which every field is non-null; the @Json names map object,
 * associated_objects and livemode to Kotlin property names.
 */
package com.github.fennoza.android.stripe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripeEphemeralKey(
    var id: String,
    @Json(name = "object") var obj: String,
    @Json(name = "associated_objects") var associatedObjects: List<StripeAssociatedObject>,
    var created: Int,
    var expires: Int,
    @Json(name = "livemode") var liveMode: Boolean,
    var secret: String,
)
