/*
 * Builder hook that adds date and tinyint-boolean adapters, ignoring its string and OkHttpClient
 * arguments.
 */
package com.quarotec.common.retrofit

import com.github.fennoza.android.moshi.TinyintBoolJsonAdapter
import com.squareup.moshi.Moshi
import json.adapters.DateJsonAdapter
import java.util.Date
import okhttp3.OkHttpClient

internal inline val commonRetrofitServiceMoshiBuilder: (String, OkHttpClient, Moshi.Builder) -> Moshi.Builder get() = { _, _, builder ->
	run {
		// nullSafe maps JSON null to a null Date without calling the adapter.
		builder.add(Date::class.java, DateJsonAdapter().nullSafe())
		builder.add(TinyintBoolJsonAdapter())
		builder
	}
}
