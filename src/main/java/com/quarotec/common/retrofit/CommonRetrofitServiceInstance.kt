/*
 * Each read yields a lambda that builds a new RetrofitClient for the interface and casts it to
 * CommonRetrofitService.
 */
package com.quarotec.common.retrofit

import app.retrofit.RetrofitClient

internal inline val commonRetrofitServiceInstance: () -> CommonRetrofitService get() = {
	RetrofitClient.Builder().apply {
		// Plugs in the hook that registers this module's JSON adapters.
		moshiFactory = commonRetrofitServiceMoshiBuilder
	}.create(
		CommonRetrofitService::class,
		CommonRetrofitService.RetrofitInterface::class.java
	) as CommonRetrofitService
}
