package com.quarotec.client.retrofit

import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import com.quarotec.common.retrofit.adapter.ArchivedJsonAdapter
import com.quarotec.common.retrofit.enums.RequestStatus
import com.github.fennoza.android.moshi.TinyintBoolJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.Date

class CheckerRetrofitService private constructor(client: RetrofitClient, val retrofit: RetrofitInterface) : RetrofitClient(client) {
    interface RetrofitInterface {
        @POST("logout")
        suspend fun logout(
            @Header("Authorization") token: String
        ): Response<ResponseBody>

        @GET("check-requests")
        suspend fun getCheckRequests(
            @Header("Authorization") token: String,
            @Query("status") status: String,
            @Query("recipient_name") name: String?,
            @Query("page") page: Int?
        ): Response<RetrofitCollection<CheckRequest>>

        @PUT("check-request/{cr}")
        suspend fun setCheckStatus(
            @Header("Authorization") token: String,
            @Path("cr") id: String,
            @Body bodyStatus: RequestStatus
        ): Response<CheckRequest>

        @GET("check-request/{cr}")
        suspend fun getCheckRequest(
            @Header("Authorization") token: String,
            @Path("cr") id: String
        ): Response<CheckRequest>

        /**
         * The body is returned as raw bytes and does not pass through Moshi.
         */
        @GET("check-request/{cr}/image/{checkImage}")
        suspend fun getCheckImage(
            @Header("Authorization") token: String,
            @Path("cr") id: String,
            @Path("checkImage") image: String
        ): Response<ResponseBody?>
    }


    companion object {
        /**
         * Built once on first use and shared by every call below; `by lazy` is synchronized by
         * default, so concurrent first calls still build a single client.
         */
        val instance by lazy {
            // The RFC 3339 date adapter is wrapped in nullSafe so that JSON null decodes to a null
            // Date instead of failing.
            RetrofitClient.Builder()
                .setMoshiBuilder { _, _, builder ->
                    builder
                        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                        .add(TinyintBoolJsonAdapter())
                        .add(ArchivedJsonAdapter())
                }
                .setRetrofitFactory { _, _, moshi, builder ->
                    builder
                        .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
                }
                .create<CheckerRetrofitService.RetrofitInterface, CheckerRetrofitService>()
        }

        /**
         * Reading either of these builds the whole client if it does not exist yet.
         */
        val okHttpClient by lazy { instance.okHttpClient }
        val moshi by lazy { instance.moshi }

        suspend fun getCheckRequests(
            status: RequestStatus,
            sid: String?,
            offset: Int?,
            socket: StackTrimmedException,
            onResult: ResultCallback<RetrofitCollection<CheckRequest>>
        ) {
            // Retrofit leaves out a @Query whose value is null, so a null sid sends no
            // recipient_name filter and a null offset sends no page.
            call(
                {
                    // The token is read when this lambda runs, not when getCheckRequests is
                    // entered.
                    instance.retrofit.getCheckRequests(
                        "Bearer $token",
                        status.status,
                        // a blank search term is sent as an empty filter, otherwise wrapped for a LIKE match
                        sid?.let { if (it.isBlank()) "" else "%${sid}%" },
                        offset
                    )
                },
                onResult,
                socket
            )
        }

        suspend fun fetchCheckRequest(id: String, socket: StackTrimmedException, onResult: ResultCallback<CheckRequest>) {
            call(
                { instance.retrofit.getCheckRequest("Bearer $token", id) },
                onResult,
                socket
            )
        }

        suspend fun setCheckRequestStatus(
            id: String,
            status: RequestStatus, socket: StackTrimmedException, onResult: ResultCallback<CheckRequest>
        ) {
            call(
                { instance.retrofit.setCheckStatus("Bearer $token", id, status) },
                onResult,
                socket
            )
        }

        suspend fun fetchCheckImage(id: String, image: String, socket: StackTrimmedException, onResult: ResultCallback<ResponseBody?>) {
            call(
                { instance.retrofit.getCheckImage("Bearer $token", id, image) },
                onResult,
                socket
            )
        }
    }
}
