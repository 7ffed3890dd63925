package com.quarotec.common.retrofit.model

import com.squareup.moshi.Json
import java.util.Date

/**
 * 이미지 에셋 모델
 */
data class AssetImage(
    /**
     * 사진 ID
     */
    var id: Int,

    /**
     * 제목
     */
    var title: String?,

    /**
     * 사진 URL
     */
    var url: String,

    /**
     * 사진 포맷
     */
    var format: String,

    /**
     * 사진 너비
     */
    var width: Int?,

    /**
     * 사진 높이
     */
    var height: Int?,

    /**
     * 설명
     */
    var description: String?,

    /**
     * 사용자 ID
     */
    @Json(name = "user_id") var userId: Int?,

    /**
     * 생성일자
     */
    @Json(name = "created_at") var createdAt: Date,

    /**
     * 수정일자
     */
    @Json(name = "updated_at") var updatedAt: Date,
)
