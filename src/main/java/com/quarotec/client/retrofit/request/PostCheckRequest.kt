/*
 * Builds the JSON body for submitting a check, with Moshi mapping fields to snake_case keys. The
 * secondary constructor flattens a CheckRequest into ids, title, remarks, an optional status and
 * image entries.
 */
package com.quarotec.client.retrofit.request

import com.quarotec.common.retrofit.enums.RequestStatus
import com.quarotec.common.retrofit.model.CheckRequest
import com.squareup.moshi.Json

/**
 * modelId is sent under the category_id key.
 */
data class PostCheckRequest(@Json(name = "brand_id") var brandId: Int,
                            @Json(name = "category_id") var modelId: Int,
                            @Json(name = "product_title") var productTitle: String,
                            @Json(name = "service_level_id") var serviceLevelId: Int,
                            @Json(name = "user_remark") var remarks: String?,
                            @Json(name = "status") var status: RequestStatus?,
                            var images: List<RequestImage>) {
    /**
     * Brand, model and every image's userComment must be non-null, or the !! casts throw; a null
     * image list becomes empty. An image with index 2 sends user_comment as the string
     * {"index":2}.
     */
    constructor(request: CheckRequest, status: RequestStatus? = null) :
            this(request.brand!!.id,
                    request.model!!.id,
                    request.model!!.title,
                    request.serviceLevelId,
                    request.remarks,
                    status,
                    request.images?.map { RequestImage(it.imageUrl, it.format, it.height, it.width, """{"index":${it.userComment!!.index}}""") } ?: emptyList())

    data class RequestImage(@Json(name = "image_url") var imageUrl: String,
                            var format: String,
                            var height: Int?,
                            var width: Int?,
                            @Json(name = "user_comment") var userComment: String?)
}
