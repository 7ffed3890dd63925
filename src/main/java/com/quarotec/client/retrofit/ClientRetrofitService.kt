/*
 * Declares the REST endpoints as a Retrofit interface of suspend functions and offers callback
 * wrappers for them in the companion. Each wrapper passes its callback and a suspend block to the
 * private launch. Launch records the caller's stack, starts a coroutine on the main dispatcher and
 * hands the block, the trace and the wrapped callback to callInlined. The companion's token is the
 * session shared by the service, and handleExpiredToken clears it. The instance and the Retrofit
 * interface are created lazily on first use.
 */
package com.quarotec.client.retrofit

import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import com.github.fennoza.android.stripe.model.StripeEphemeralKey
import com.quarotec.client.retrofit.model.ListingComment
import com.quarotec.client.retrofit.model.ListingRequest
import com.quarotec.client.retrofit.request.PatchMePasswordRequest
import com.quarotec.client.retrofit.request.PatchMeRequest
import com.quarotec.client.retrofit.request.PostAuthenticationFbRequest
import com.quarotec.client.retrofit.request.PostAuthenticationRequest
import com.quarotec.client.retrofit.request.PostCheckRequest
import com.quarotec.client.retrofit.request.PostForgotPasswordRequest
import com.quarotec.client.retrofit.request.PostListingCommentRequest
import com.quarotec.client.retrofit.request.PostListingLikeRequest
import com.quarotec.client.retrofit.request.PostPlanOrderRequest
import com.quarotec.client.retrofit.request.PostUserRequest
import com.quarotec.common.retrofit.CommonRetrofitService
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.enums.RequestStatus
import com.quarotec.common.retrofit.model.CheckRequest
import com.quarotec.common.retrofit.model.DiscountCode
import com.quarotec.common.retrofit.model.Plan
import com.quarotec.common.retrofit.model.PlanOrder
import com.quarotec.common.retrofit.model.Token
import com.quarotec.common.retrofit.model.User
import com.quarotec.common.retrofit.response.PaginatedResponse
import com.quarotec.common.retrofit.response.SuccessResponse
import com.quarotec.common.retrofit.response.TotalResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The customer's calls to the REST API; each public call runs on its own and answers on the main thread.
 */
class ClientRetrofitService(okHttpClient: OkHttpClient, moshi: Moshi, retrofit: RetrofitInterface) :
    RetrofitClient<ClientRetrofitService.RetrofitInterface>(okHttpClient, moshi, retrofit) {

    /**
     * Each method maps to one path relative to the base URL; with Retrofit's suspend support the
     * decoded body is returned directly, and HTTP errors or failed calls are thrown as exceptions.
     */
    interface RetrofitInterface {
        @POST("authentication")
        suspend fun postAuthentication(@Body request: PostAuthenticationRequest): Token

        /**
         * Shares its Kotlin name with the email login and is told apart only by its body type; it
         * posts to its own facebook path.
         */
        @POST("authentication/facebook")
        suspend fun postAuthentication(@Body request: PostAuthenticationFbRequest): Token

        @POST("users")
        suspend fun postUser(@Body request: PostUserRequest): User

        @POST("forgot-password")
        suspend fun postForgotPassword(@Body request: PostForgotPasswordRequest): SuccessResponse

        /**
         * The token goes into Authorization as given, so any prefix the server expects must
         * already be part of the string.
         */
        @GET("me")
        suspend fun getMe(@Header("Authorization") token: String): User

        @PATCH("me")
        suspend fun patchMe(@Header("Authorization") token: String, @Body body: PatchMeRequest): User

        @PATCH("me/password")
        suspend fun patchMePassword(@Header("Authorization") token: String, @Body body: PatchMePasswordRequest): SuccessResponse

        /**
         * Both parameters use the key "status": Retrofit adds one status pair for each non-null
         * value and leaves out nulls, so zero, one or two pairs are sent.
         */
        @GET("check-requests")
        suspend fun getCheckRequests(
            @Header("Authorization") token: String,
            @Query("status") status0: String?,
            @Query("status") status1: String?,
            @Query("offset") offset: Int?
        ): PaginatedResponse<CheckRequest>

        @GET("check-requests/total")
        suspend fun getCheckRequestTotal(@Header("Authorization") token: String): TotalResponse

        /**
         * Single items use the singular check-request/{id}, while listing and creating use
         * check-requests; the same split holds for listing requests.
         */
        @GET("check-request/{id}")
        suspend fun getCheckRequest(@Header("Authorization") token: String, @Path("id") id: Int): CheckRequest

        @POST("check-requests")
        suspend fun postCheckRequest(@Header("Authorization") token: String, @Body body: PostCheckRequest): CheckRequest

        @PATCH("check-request/{id}")
        suspend fun patchCheckRequest(@Header("Authorization") token: String, @Path("id") id: Int, @Body body: PostCheckRequest): SuccessResponse

        @GET("listing-requests")
        suspend fun getListingRequests(
            @Header("Authorization") token: String,
            @Query("keyword") keyword: String?,
            @Query("brand_id") brandId: Int?,
            @Query("offset") offset: Int?
        ): PaginatedResponse<ListingRequest>

        @GET("listing-request/{id}")
        suspend fun getListingRequest(@Header("Authorization") token: String, @Path("id") id: Int): ListingRequest

        @GET("listing-request/{id}/comments")
        suspend fun getListingRequestComments(
            @Header("Authorization") token: String,
            @Path("id") id: Int,
            @Query("offset") offset: Int?
        ): PaginatedResponse<ListingComment>

        @POST("listing-request/{id}/comments")
        suspend fun postListingRequestComment(
            @Header("Authorization") token: String,
            @Path("id") id: Int,
            @Body body: PostListingCommentRequest
        ): ListingComment

        @POST("listing-request/{id}/like")
        suspend fun postListingRequestLike(
            @Header("Authorization") token: String,
            @Path("id") id: Int,
            @Body body: PostListingLikeRequest
        ): SuccessResponse

        @GET("plans")
        suspend fun getPlans(): PaginatedResponse<Plan>

        /**
         * The code becomes one path segment, which Retrofit URL-encodes because the parameter is
         * not marked as encoded.
         */
        @GET("discount-code/{code}")
        suspend fun getDiscountCode(@Header("Authorization") token: String, @Path("code") code: String): DiscountCode

        @POST("plan-orders")
        suspend fun postPlanOrder(@Header("Authorization") token: String, @Body body: PostPlanOrderRequest): PlanOrder

        @GET("stripe/ephemeral-keys")
        suspend fun getStripeEphemeralKeys(@Header("Authorization") token: String): StripeEphemeralKey
    }

    companion object {
        /**
         * Holds the session token for this service; handleExpiredToken resets it to empty, and the
         * account test shows it being filled from the stored session.
         */
        var token: String = ""

        /**
         * Each is built on first read by the initializer object passed to lazy, whose default mode
         * is synchronized, so at most one of each is made.
         */
        val instance: ClientRetrofitService by lazy(ClientRetrofitServiceInstanceInit)
        val retrofit: RetrofitInterface by lazy(RetrofitProvider)

        /**
         * Clears this service's token first, then passes the error to the common service's own
         * handler.
         */
        fun handleExpiredToken(error: RetrofitResult.Error) {
            token = ""
            CommonRetrofitService.handleExpiredToken(error)
        }

        // Runs block and hands its result to callback on the main thread.
        private fun <T> launch(callback: (RetrofitResult<T>) -> Unit, block: suspend CoroutineScope.() -> T) {
            // Made here, on the caller's thread and before the coroutine starts, so that its stack
            // trace points at the code that asked for the request rather than at coroutine
            // internals.
            val trace = StackTrimmedException()
            // GlobalScope ties the coroutine to no lifecycle, so it is not cancelled when the
            // calling screen goes away. Dispatchers.Main starts the block on the main thread,
            // where Retrofit's suspend calls do not block.
            GlobalScope.launch(Dispatchers.Main) {
                callInlined(block, RetrofitClient.callback(handleCallResult(callback)), trace)
            }
        }

        fun postAuthentication(request: PostAuthenticationRequest, callback: (RetrofitResult<Token>) -> Unit) =
            launch(PostAuthenticationResultHandler(callback)) { postAuthenticationCall(request) }

        fun postUser(request: PostUserRequest, callback: (RetrofitResult<User>) -> Unit) =
            launch(callback) { postUser(request) }

        fun postForgotPassword(email: String, callback: (RetrofitResult<SuccessResponse>) -> Unit) =
            launch(callback) { postForgotPasswordBlock(email) as SuccessResponse }

        fun getMe(callback: (RetrofitResult<User>) -> Unit) = launch(callback) { fetchMe() }

        fun patchMe(name: String, email: String, profileImageUrl: String?, callback: (RetrofitResult<User>) -> Unit) =
            launch(callback) { ClientRetrofitServicePatchMe(name, email, profileImageUrl).invoke() }

        fun patchMePassword(current: String, newPassword: String, callback: (RetrofitResult<SuccessResponse>) -> Unit) =
            launch(callback) { ClientRetrofitServicePatchMePassword(current, newPassword).invoke() }

        fun getCheckRequests(
            status0: RequestStatus?,
            status1: RequestStatus?,
            offset: Int? = null,
            callback: (RetrofitResult<PaginatedResponse<CheckRequest>>) -> Unit
        ) = launch(callback) { com.quarotec.client.retrofit.getCheckRequests(status0, status1, offset) }

        fun getCheckRequestTotal(callback: (RetrofitResult<TotalResponse>) -> Unit) =
            launch(callback) { checkRequestTotalBlock() }

        fun getCheckRequest(id: Int, callback: (RetrofitResult<CheckRequest>) -> Unit) =
            launch(callback) { checkRequestBlock(id) }

        fun postCheckRequest(checkRequest: CheckRequest, callback: (RetrofitResult<CheckRequest>) -> Unit) =
            launch(callback) { postCheckRequestBlock(checkRequest) }

        fun patchCheckRequest(checkRequest: CheckRequest, callback: (RetrofitResult<SuccessResponse>) -> Unit) =
            launch(callback) { patchCheckRequest(checkRequest) }

        fun getListingRequests(
            keyword: String?,
            brandId: Int?,
            offset: Int? = null,
            callback: (RetrofitResult<PaginatedResponse<ListingRequest>>) -> Unit
        ) = launch(callback) { fetchListingRequests(keyword, brandId, offset) }

        fun getListingRequest(id: Int, callback: (RetrofitResult<ListingRequest>) -> Unit) =
            launch(callback) { ListingRequestBlock(id).invoke(this) as ListingRequest }

        fun getListingRequestComments(
            requestId: Int,
            offset: Int? = null,
            callback: (RetrofitResult<PaginatedResponse<ListingComment>>) -> Unit
        ) = launch(callback) {
            // Generic arguments are erased, so only PaginatedResponse is checked at run time; a
            // wrong element type would only fail later, where the items are read.
            @Suppress("UNCHECKED_CAST")
            ListingRequestCommentsBlock(requestId, offset).invoke(this) as PaginatedResponse<ListingComment>
        }

        fun postListingRequestLike(requestId: Int, like: Boolean, callback: (RetrofitResult<SuccessResponse>) -> Unit) =
            launch(callback) { com.quarotec.client.retrofit.postListingRequestLike(like, requestId) }

        fun getPlans(callback: (RetrofitResult<PaginatedResponse<Plan>>) -> Unit) =
            launch(callback) { GetPlansRequest().fetch() }

        fun getDiscountCode(code: String, callback: (RetrofitResult<DiscountCode>) -> Unit) =
            launch(callback) { com.quarotec.client.retrofit.getDiscountCode(code) }

        fun postPlanOrder(planId: Int, discountCode: String?, callback: (RetrofitResult<PlanOrder>) -> Unit) =
            launch(callback) { com.quarotec.client.retrofit.postPlanOrder(planId, discountCode) }

        fun getStripeEphemeralKeys(callback: (RetrofitResult<StripeEphemeralKey>) -> Unit) =
            launch(callback) { GetStripeEphemeralKeysRequest().fetch() }
    }
}
