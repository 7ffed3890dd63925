/*
 * Callable object returning the shared instance's Retrofit interface on every invocation.
 */
package com.quarotec.client.retrofit

object RetrofitProvider: (() -> ClientRetrofitService.RetrofitInterface) {
    override fun invoke(): ClientRetrofitService.RetrofitInterface {
        return ClientRetrofitService.instance.retrofit
    }
}
