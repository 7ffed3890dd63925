package com.quarotec.client.retrofit

suspend fun fetchMe(): Response<MyInfo> {
    // Unlike fetchListingRequests, this reads retrofit directly rather than through getInstance().
    return ClientRetrofitService.retrofit.getMe("Bearer ${ClientRetrofitService.token}")
}
