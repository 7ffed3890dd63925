/*
 * Type and id pair, both nullable, that an ephemeral key lists among its associated objects.
 */
package com.github.fennoza.android.stripe.model

data class StripeAssociatedObject(
    val type: String?,
    val id: String?,
)
