package com.quarotec.common.retrofit.enums

import com.squareup.moshi.Json

/**
 * 사용자의 역할에 대한 열거형
 */
enum class Role {
    /**
     * 일반 사용자
     */
    @Json(name = "user") USER,

    /**
     * 감정사
     */
    @Json(name = "checker") CHECKER,
}
