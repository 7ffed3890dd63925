package com.quarotec.client.retrofit

import com.quarotec.client.retrofit.request.PostListingCommentRequest

/**
 * Create comment to listing requests data.
 *
 */
suspend fun postListingRequestComment(
    comment: String,
    requestId: Int
) = PostListingCommentRequest(comment).let { request ->
    ClientRetrofitService.instance.retrofit.postListingRequestComment(
        "Bearer ${ClientRetrofitService.token}",
        requestId,
        request
    )
}
