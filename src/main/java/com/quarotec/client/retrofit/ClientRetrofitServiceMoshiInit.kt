/*
 * Supplies the Moshi instance held by the shared ClientRetrofitService instance.
 */
package com.quarotec.client.retrofit

import com.squareup.moshi.Moshi

object ClientRetrofitServiceMoshiInit : () -> Moshi {
    override fun invoke(): Moshi =
        ClientRetrofitService.Companion.instance.moshi
}
