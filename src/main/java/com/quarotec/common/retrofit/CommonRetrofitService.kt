/*
 * Declares the Retrofit endpoints for app versions, brands, models, service levels, email checks
 * and asset-image uploads, and wraps them in companion functions that take a callback instead of
 * suspending. Each wrapper starts a coroutine on the main dispatcher. getAppVersion and getBrands
 * run the request inline and report success or failure themselves; the other wrappers hand the
 * request to helper functions. getBrands sends the shared token as a Bearer header, so it must be
 * set before that call. handleExpiredToken clears the token and publishes the error on
 * expiredTokenEvent.
 */
package com.quarotec.common.retrofit

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import androidx.lifecycle.MutableLiveData
import app.retrofit.RetrofitClient
import app.util.InterpolationUtils
import com.quarotec.common.retrofit.model.AppVersion
import com.quarotec.common.retrofit.model.AssetImage
import com.quarotec.common.retrofit.model.Brand
import com.quarotec.common.retrofit.model.Model
import com.quarotec.common.retrofit.model.ServiceLevel
import com.quarotec.common.retrofit.request.AppRequest
import com.quarotec.common.retrofit.request.PostCheckEmailRequest
import com.quarotec.common.retrofit.response.PaginatedResponse
import com.quarotec.common.retrofit.response.ValidationResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Passes the HTTP client, Moshi instance and endpoint implementation to the base client, typed by
 * its own endpoint interface.
 */
class CommonRetrofitService(okHttpClient: OkHttpClient, moshi: Moshi, retrofit: RetrofitInterface) :
    RetrofitClient<CommonRetrofitService.RetrofitInterface>(okHttpClient, moshi, retrofit) {

    interface RetrofitInterface {
        @GET("app-version")
        suspend fun getAppVersion(@Query("app") app: String, @Query("device") device: String, @Query("version") version: String): AppVersion

        @GET("brands")
        suspend fun getBrands(@Header("Authorization") token: String): PaginatedResponse<Brand>

        /**
         * brandId is nullable, and Retrofit leaves a null query value out of the URL, so a null
         * lists models without a brand filter.
         */
        @GET("product-categories")
        suspend fun getModels(@Header("Authorization") token: String, @Query("brand_id") brandId: Int?): PaginatedResponse<Model>

        @GET("service-levels")
        suspend fun getServiceLevels(@Header("Authorization") token: String): PaginatedResponse<ServiceLevel>

        @POST("check-email")
        suspend fun postCheckEmail(@Body body: PostCheckEmailRequest): ValidationResponse

        /**
         * The file is sent as one multipart part and the description as a named part; Retrofit
         * skips the description part when it is null.
         */
        @Multipart
        @POST("asset-images")
        suspend fun postAssetImage(
            @Header("Authorization") token: String,
            @Part file: MultipartBody.Part,
            @Part("description") description: String?
        ): AssetImage
    }

    companion object {
        /**
         * Read each time a request header is built, so a new value affects only requests issued
         * after it is set.
         */
        var token: String = ""

        /**
         * Each of these is created by its provider on first access, and Kotlin's default lazy mode
         * is synchronized, so each is built once.
         */
        val instance: CommonRetrofitService by lazy(commonRetrofitServiceInstance)
        val retrofit: RetrofitInterface by lazy(RetrofitProvider)
        val moshi: Moshi by lazy(commonRetrofitServiceMoshi)
        val okHttpClient: OkHttpClient by lazy(OkHttpClientProvider)

        /**
         * Set when a call fails with an expired or invalid token; the token is cleared first.
         */
        val expiredTokenEvent = MutableLiveData<RetrofitResult.Error>()

        /**
         * The token is cleared before the event is set, so observers that react to the event
         * already see the cleared token. LiveData.value must be set on the main thread.
         */
        fun handleExpiredToken(error: RetrofitResult.Error) {
            token = ""
            expiredTokenEvent.value = error
        }

        /**
         * By default app is the lowercased AppRequest app name (a name FOO is sent as foo). The
         * trace default is built at call time, so it captures the caller's stack rather than the
         * coroutine's.
         */
        fun getAppVersion(
            app: String = AppRequest.app.name.lowercase(),
            device: String = AppRequest.device,
            version: String,
            callback: RetrofitClient.ResultCallback<AppVersion>,
            trace: StackTrimmedException = StackTrimmedException()
        ) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // coroutineScope suspends until the request returns, and any exception it
                    // throws reaches the catch below.
                    val result = coroutineScope {
                        instance.retrofit.getAppVersion(app, device, version)
                    } ?: throw NullPointerException()
                    // The success callback runs in its own coroutine on the main dispatcher, apart
                    // from the request coroutine.
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.onResult(Result.Success(result))
                    }
                } catch (e: Exception) {
                    // Failures are reported back through the callback on the main dispatcher
                    GlobalScope.launch(Dispatchers.Main) {
                        InterpolationUtils.reportFailure(e, trace, e, callback)
                    }
                }
            }
        }

        fun getBrands(
            onResult: RetrofitClient.ResultCallback<PaginatedResponse<Brand>>,
            trace: StackTrimmedException = StackTrimmedException()
        ) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val result = coroutineScope {
                        // The token is read inside the coroutine, so the header uses its value at
                        // the time the request starts.
                        retrofit.getBrands("Bearer $token")
                    } ?: throw NullPointerException()
                    GlobalScope.launch(Dispatchers.Main) {
                        onResult.onResult(Result.Success(result))
                    }
                } catch (e: Exception) {
                    // Failures are reported back through the callback on the main dispatcher
                    GlobalScope.launch(Dispatchers.Main) {
                        InterpolationUtils.reportFailure(e, trace, e, onResult)
                    }
                }
            }
        }

        fun getModels(
            brandId: Int?,
            onResult: RetrofitClient.ResultCallback<PaginatedResponse<Model>>,
            trace: StackTrimmedException = StackTrimmedException()
        ) {
            // The request is passed as a lambda, so callRetrofit runs it itself and reports
            // through onResult with this trace.
            GlobalScope.launch(Dispatchers.Main) { callRetrofit({ getModels(brandId) }, onResult, trace) }
        }

        fun getServiceLevels(
            onResult: RetrofitClient.ResultCallback<PaginatedResponse<ServiceLevel>>,
            trace: StackTrimmedException = StackTrimmedException()
        ) {
            GlobalScope.launch(Dispatchers.Main) { callRetrofit({ getServiceLevels() }, onResult, trace) }
        }

        fun postCheckEmail(email: String, callback: (RetrofitResult<ValidationResponse>) -> Unit) {
            // Created before the launch so the trace's stack points at the caller of
            // postCheckEmail.
            val trace = StackTrimmedException()
            GlobalScope.launch(Dispatchers.Main) {
                // The plain function callback is wrapped in ResultHandler and then
                // RetrofitClient.callback, giving the callback form that postCheckEmailCall takes.
                postCheckEmailCall({ sendCheckEmail(email) as ValidationResponse? }, RetrofitClient.callback(ResultHandler(callback)), trace)
            }
        }

        fun postAssetImage(image: MultipartBody.Part, callback: (RetrofitResult<AssetImage>) -> Unit) {
            val trace = StackTrimmedException()
            GlobalScope.launch(Dispatchers.Main) {
                // Uses the same pattern as postCheckEmail: the upload runs inside
                // postAssetImageCall, and the lambda callback is wrapped and paired with a trace
                // taken at call time.
                postAssetImageCall({ uploadAssetImage(image) as AssetImage? }, RetrofitClient.callback(ResultHandler(callback)), trace)
            }
        }
    }
}
