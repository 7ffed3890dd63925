/*
 * Wraps the fetch of one listing request by id as a suspend function that a coroutine scope can
 * call.
 */
package com.quarotec.client.retrofit

import kotlinx.coroutines.CoroutineScope

class ListingRequestBlock(val id: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The token is read on each call, not fixed when the block is built.
        return ClientRetrofitService.instance.retrofit.getListingRequest(
            "Bearer ${ClientRetrofitService.token}", id
        )
    }
}
