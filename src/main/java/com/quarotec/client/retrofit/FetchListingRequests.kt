/*
 * Requests one page of listing requests from the shared Retrofit service, sending the stored token
 * as a Bearer authorization value.
 */
package com.quarotec.client.retrofit

import com.quarotec.common.retrofit.response.PaginatedResponse
import com.quarotec.client.retrofit.model.ListingRequest

suspend fun fetchListingRequests(
    keyword: String?,
    brandId: Int?,
    offset: Int?
): PaginatedResponse<ListingRequest> {
    return ClientRetrofitService.instance
        .retrofit.getListingRequests("Bearer ${ClientRetrofitService.token}", keyword, brandId, offset)
}
