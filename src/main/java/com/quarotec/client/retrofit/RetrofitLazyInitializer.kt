/*
 * Returns CheckerRetrofitService.instance.retrofit, read fresh on each invocation.
 */
package com.quarotec.client.retrofit

val RetrofitLazyInitializer: () -> CheckerRetrofitService.RetrofitInterface = {
    CheckerRetrofitService.instance.retrofit
}
