/*
 * Uploads one image part and an optional description, passing the stored token prefixed with
 * "Bearer " first.
 */
package com.quarotec.common.retrofit

import okhttp3.MultipartBody

suspend fun uploadAssetImage(image: MultipartBody.Part, description: String? = null): Any? {
    val token = "Bearer ${CommonRetrofitService.token}"
    return CommonRetrofitService.retrofit.postAssetImage(
        token,
        image,
        description
    )
}
