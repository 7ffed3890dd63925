/*
 * Moshi maps the JSON strings "absolute" and "relative" to these constants.
 */
package com.quarotec.common.retrofit.enums

import com.squareup.moshi.Json

/**
 * 할인/세일 형태의 열거형
 */
enum class DiscountCodeType {
    @Json(name = "absolute") ABSOLUTE,
    @Json(name = "relative") RELATIVE,
}
