/*
 * Function object that returns the shared instance's OkHttpClient on each invocation.
 */
package com.quarotec.common.retrofit

import okhttp3.OkHttpClient

object OkHttpClientProvider :()->OkHttpClient{
    override fun invoke(): OkHttpClient {
        return CommonRetrofitService.instance.okHttpClient
    }
}
