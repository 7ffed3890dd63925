package com.quarotec.client.retrofit

suspend fun fetchListingRequests(
    keyword: String,
    brandId: Int?,
    offset: Int?
): Response<ListingRequestInfo> {
    // The current token is read on each call and sent with a Bearer prefix.
    return ClientRetrofitService.getInstance()
        .retrofit.getListingRequests("Bearer ${ClientRetrofitService.token}", keyword, brandId, offset)
}
