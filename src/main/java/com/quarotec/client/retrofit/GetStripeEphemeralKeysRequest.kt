package com.quarotec.client.retrofit

internal class GetStripeEphemeralKeysRequest {
    /**
     * The token is read on every call and sent with a "Bearer " prefix.
     */
    suspend fun fetch(): StripeEphemeralKeysResponse = ClientRetrofitService.retrofit.getStripeEphemeralKeys(
        token = "Bearer ${ClientRetrofitService.token}"
    )

}
