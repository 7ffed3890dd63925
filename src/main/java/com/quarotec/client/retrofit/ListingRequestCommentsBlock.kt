/*
 * Wraps the fetch of one request's comments, starting at an optional offset, as a suspend function
 * for a scope to call.
 */
package com.quarotec.client.retrofit

import kotlinx.coroutines.CoroutineScope

class ListingRequestCommentsBlock(val requestId: Int, val offset: Int?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return ClientRetrofitService.instance.retrofit.getListingRequestComments(
            "Bearer ${ClientRetrofitService.token}",
            requestId,
            offset
        )
    }
}
