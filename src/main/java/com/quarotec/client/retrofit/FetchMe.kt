package com.quarotec.client.retrofit

import com.quarotec.common.retrofit.model.User

suspend fun fetchMe(): User {
    // Calls getMe, sending the stored token as a Bearer value.
    return ClientRetrofitService.retrofit.getMe("Bearer ${ClientRetrofitService.token}")
}
