package com.quarotec.common.retrofit

import v.x_2

suspend fun uploadAssetImage(image: x_2.c, description: String): Any? {
    // The token is read and prefixed with "Bearer " on every call.
    val token = "Bearer ${CommonRetrofitService.token}"
    return CommonRetrofitService.retrofit.postAssetImage(
        token,
        image,
        description
    )
}
