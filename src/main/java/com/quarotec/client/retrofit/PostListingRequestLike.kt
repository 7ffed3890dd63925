package com.quarotec.client.retrofit

import com.quarotec.client.retrofit.request.PostListingLikeRequest

/**
 * Create like bool listing requests data.
 *
 */
suspend fun postListingRequestLike(
    like: Boolean,
    requestId: Int
) = PostListingLikeRequest(like).let { request ->
    ClientRetrofitService.instance.retrofit.postListingRequestLike(
        "Bearer ${ClientRetrofitService.token}",
        requestId,
        request
    )
}
