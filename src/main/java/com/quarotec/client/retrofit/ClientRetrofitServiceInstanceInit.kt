/*
 * Builds the ClientRetrofitService instance by registering date, tinyint-boolean, archived and
 * enveloped adapters on the Moshi builder. It then adds a Moshi converter built from that Moshi,
 * and creates the service from RetrofitInterface.
 */
package com.quarotec.client.retrofit

import app.retrofit.RetrofitClient
import com.quarotec.client.retrofit.adapter.EnvelopedJsonAdapter
import com.quarotec.common.retrofit.adapter.ArchivedJsonAdapter
import com.github.fennoza.android.moshi.TinyintBoolJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import retrofit2.converter.moshi.MoshiConverterFactory

object ClientRetrofitServiceInstanceInit : () -> ClientRetrofitService {
    override fun invoke(): ClientRetrofitService {
        val retrofitClientBuilder = RetrofitClient.Builder().apply {
            setMoshiBuilder { _, _, it -> it
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .add(TinyintBoolJsonAdapter())
                .add(ArchivedJsonAdapter())
                .add(EnvelopedJsonAdapter())
            }
            // withNullSerialization makes Moshi write null properties into request bodies
            // explicitly instead of omitting them.
            setRetrofitFactory { _, _, moshi, retrofitBuilder ->
                retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
            }
        }
        return retrofitClientBuilder.create(ClientRetrofitService::class, ClientRetrofitService.RetrofitInterface::class.java)
    }
}
