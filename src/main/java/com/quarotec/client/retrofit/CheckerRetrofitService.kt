/*
 * Declares a Retrofit interface for the checker's check-request endpoints and exposes companion
 * functions that run those calls in coroutines and hand results back on the main thread. All calls
 * share one lazily built client, configured with extra Moshi adapters, and a mutable token that
 * each request sends as a Bearer Authorization header. The callback-style functions go through
 * launch, which hands its block to callForResult. The suspend functions call callWith directly,
 * with a stack-trace holder supplied by the caller. Any failure from either path is passed to
 * InterpolationUtils.reportFailure together with that trace.
 */
package com.quarotec.client.retrofit

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import app.retrofit.RetrofitClient.Companion.callback
import app.retrofit.RetrofitClient.ResultCallback
import app.util.InterpolationUtils
import com.github.fennoza.android.moshi.TinyintBoolJsonAdapter
import com.quarotec.client.retrofit.request.PatchCheckRequest
import com.quarotec.client.retrofit.request.PatchCheckRequestCheckerId
import com.quarotec.common.retrofit.CommonRetrofitService
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.adapter.ArchivedJsonAdapter
import com.quarotec.common.retrofit.enums.RequestStatus
import com.quarotec.common.retrofit.model.CheckRequest
import com.quarotec.common.retrofit.response.PaginatedResponse
import com.quarotec.common.retrofit.response.SuccessResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Encapsulates service methods to serve everything checker(client) might do via REST API to store persisting data
 */
class CheckerRetrofitService(okHttpClient: OkHttpClient, moshi: Moshi, retrofit: RetrofitInterface) :
    RetrofitClient<CheckerRetrofitService.RetrofitInterface>(okHttpClient, moshi, retrofit) {
    /**
     * Every endpoint takes the Authorization header explicitly, so callers must build the "Bearer
     * ..." value themselves.
     */
    interface RetrofitInterface {
        @POST("logout")
        suspend fun logout(
            @Header("Authorization") token: String
        ): Response<ResponseBody>

        /**
         * Only status is required; Retrofit leaves out the query parameter when recipient_name or
         * page is null.
         */
        @GET("check-requests")
        suspend fun getCheckRequests(
            @Header("Authorization") token: String,
            @Query("status") status: String,
            @Query("recipient_name") name: String?,
            @Query("page") page: Int?
        ): PaginatedResponse<CheckRequest>

        /**
         * This endpoint takes the id as a String, while the GET and PATCH endpoints on the same
         * path take an Int.
         */
        @PUT("check-request/{cr}")
        suspend fun setCheckStatus(
            @Header("Authorization") token: String,
            @Path("cr") id: String,
            @Body bodyStatus: RequestStatus
        ): CheckRequest

        @GET("check-request/{cr}")
        suspend fun getCheckRequest(
            @Header("Authorization") token: String,
            @Path("cr") id: Int
        ): CheckRequest

        /**
         * There are two overloads on the same path and verb, and Kotlin picks one from the static
         * type of the body argument.
         */
        @PATCH("check-request/{cr}")
        suspend fun patchCheckRequest(
            @Header("Authorization") token: String,
            @Path("cr") id: Int,
            @Body body: PatchCheckRequest
        ): SuccessResponse

        @PATCH("check-request/{cr}")
        suspend fun patchCheckRequest(
            @Header("Authorization") token: String,
            @Path("cr") id: Int,
            @Body body: PatchCheckRequestCheckerId
        ): SuccessResponse

        /**
         * Returning Response instead of a decoded body means Retrofit does not throw on a non-2xx
         * status, so the caller must check the status and a possibly null body.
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
         * The client is built on first access, and the okHttpClient and moshi properties below
         * read from it, so touching either also builds it. The Date adapter is wrapped with
         * nullSafe so null dates are accepted, and withNullSerialization makes Moshi write null
         * properties rather than omit them.
         */
        val instance by lazy {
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
                .create(CheckerRetrofitService::class, RetrofitInterface::class.java)
        }

        /**
         * It is read when each request block runs, not when the call is queued, so a change takes
         * effect for requests that have not started yet.
         */
        var token: String = ""

        fun handleExpiredToken(error: RetrofitResult.Error) {
            // Clearing comes before delegating, so requests issued after this point no longer
            // carry the old value.
            token = ""
            CommonRetrofitService.handleExpiredToken(error)
        }

        // Runs block and hands a non-null result to callback on the main thread; an expired token goes to handleExpiredToken.
        @Suppress("UNCHECKED_CAST")
        private fun <T> launch(callback: (RetrofitResult<T>) -> Unit, block: suspend CoroutineScope.() -> T?) {
            // It is created on the calling thread before the coroutine starts, so the reported
            // trace points at the caller rather than at coroutine internals.
            val trace = StackTrimmedException()
            GlobalScope.launch(Dispatchers.Main) {
                // The handler's result arrives untyped and is cast back to RetrofitResult<T>,
                // which is why the unchecked-cast warning is suppressed.
                callForResult(block, callback(ResultHandler { callback(it as RetrofitResult<T>) }), trace)
            }
        }

        /**
         * Runs [block] and posts its result to [onResult] on the main thread; any failure is reported through [t]
         */
        private suspend fun <T> callWith(
            block: suspend CoroutineScope.() -> T,
            onResult: ResultCallback<T>, t: StackTrimmedException
        ) {
            try {
                // Wrapping the block in coroutineScope makes failures from any children it starts
                // surface as exceptions in this try.
                val result = coroutineScope {
                    block()
                }
                // The success callback runs in its own Main-dispatcher coroutine, separate from
                // the one doing the request.
                GlobalScope.launch(Dispatchers.Main) { onResult.onResult(Result.Success(result)) }
            } catch (throwable: Exception) {
                // A failure is also posted to the main thread, with the trace captured at the call
                // site passed along to the reporter.
                GlobalScope.launch(Dispatchers.Main) {
                    InterpolationUtils.reportFailure(throwable, t, throwable, onResult)
                }
            }
        }

        /**
         * Same as [callWith], but a null result from [block] is reported as a failure
         */
        private suspend fun <T> callForResult(
            block: suspend CoroutineScope.() -> T?,
            onResult: ResultCallback<T>, ex: StackTrimmedException
        ) {
            try {
                coroutineScope {
                    val result = block()
                    // A null result is turned into an exception, so the catch below reports it and
                    // onResult never receives Success(null).
                    if (result == null) throw NullPointerException()
                    else GlobalScope.launch(Dispatchers.Main) { onResult.onResult(Result.Success(result)) }
                }
            } catch (throwable: Exception) {
                GlobalScope.launch(Dispatchers.Main) {
                    InterpolationUtils.reportFailure(throwable, ex, throwable, onResult)
                }
            }
        }

        /**
         * Fetches the check request with the given [id], authorised with the stored bearer token
         */
        private fun checkRequestBlock(id: Int, ): suspend CoroutineScope.() -> CheckRequest? = {
            instance.retrofit.getCheckRequest(
                InterpolationUtils.start("Bearer ").append(token).toString(),
                id
            )
        }

        val okHttpClient by lazy { instance.okHttpClient }
        val moshi by lazy { instance.moshi }

        fun getCheckRequests(
            status: RequestStatus,
            sid: String?,
            offset: Int? = null,
            onResult: (RetrofitResult<PaginatedResponse<CheckRequest>>) -> Unit
        ) {
            // If sid is null the recipient_name filter is omitted altogether. For example, "ab"
            // becomes "%ab%" and "  " becomes "".
            launch(onResult) {
                    instance.retrofit.getCheckRequests(
                        "Bearer $token",
                        status.status,
                        // a blank search term is sent as an empty filter, otherwise wrapped for a LIKE match
                        sid?.let { if (it.isBlank()) "" else "%${sid}%" },
                        offset
                    )
                }
        }

        fun getCheckRequest(id: Int, onResult: (RetrofitResult<CheckRequest>) -> Unit) {
            // The request body comes from checkRequestBlock, so the token is read when the
            // coroutine runs.
            launch(onResult, checkRequestBlock(id))
        }

        fun patchCheckRequest(check: CheckRequest, onResult: (RetrofitResult<SuccessResponse>) -> Unit) {
            launch(onResult, patchCheckRequestBody(check))
        }

        fun patchCheckRequest(checkerId: Int?, id: Int, onResult: (RetrofitResult<SuccessResponse>) -> Unit) {
            launch(onResult, patchCheckRequestCheckerIdBody(checkerId, id))
        }

        /**
         * The caller's trace, here named socket, is what failures are reported with. This path
         * uses callWith, so a null result is not turned into a failure.
         */
        suspend fun setCheckRequestStatus(
            id: String,
            status: RequestStatus, socket: StackTrimmedException, onResult: ResultCallback<CheckRequest>
        ) {
            callWith(
                { instance.retrofit.setCheckStatus("Bearer $token", id, status) },
                onResult,
                socket
            )
        }

        /**
         * HTTP error statuses arrive as a normal result here, not as a failure, because the
         * endpoint returns the raw Response.
         */
        suspend fun fetchCheckImage(id: String, image: String, socket: StackTrimmedException, onResult: ResultCallback<Response<ResponseBody?>>) {
            callWith(
                { instance.retrofit.getCheckImage("Bearer $token", id, image) },
                onResult,
                socket
            )
        }
    }
}
