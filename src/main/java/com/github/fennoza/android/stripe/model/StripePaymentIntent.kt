/*
 * Immutable holder for a payment intent's client_secret and an untyped transaction value.
 */
package com.github.fennoza.android.stripe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripePaymentIntent(
    @Json(name = "client_secret")
    val clientSecret: String,

    val transaction: Any
)
