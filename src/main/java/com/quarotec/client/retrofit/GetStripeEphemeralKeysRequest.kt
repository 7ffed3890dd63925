/*
 * Requests Stripe ephemeral keys, sending the service's token with a Bearer prefix.
 */
package com.quarotec.client.retrofit

import com.github.fennoza.android.stripe.model.StripeEphemeralKey

internal class GetStripeEphemeralKeysRequest {
    suspend fun fetch(): StripeEphemeralKey = ClientRetrofitService.retrofit.getStripeEphemeralKeys(
        token = "Bearer ${ClientRetrofitService.token}"
    )

}
