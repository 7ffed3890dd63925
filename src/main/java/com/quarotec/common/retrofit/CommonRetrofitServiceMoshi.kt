/*
 * Each read yields a lambda that returns the Moshi held by CommonRetrofitService.instance.
 */
package com.quarotec.common.retrofit

import com.squareup.moshi.Moshi

internal inline val commonRetrofitServiceMoshi: () -> Moshi get() = {
	CommonRetrofitService.instance.moshi
}
