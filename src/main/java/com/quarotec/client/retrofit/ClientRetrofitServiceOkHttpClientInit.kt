/*
 * Supplies the OkHttpClient held by the shared ClientRetrofitService instance.
 */
package com.quarotec.client.retrofit

import okhttp3.OkHttpClient

object ClientRetrofitServiceOkHttpClientInit : () -> OkHttpClient {
    override fun invoke(): OkHttpClient =
        ClientRetrofitService.Companion.instance.okHttpClient
}
