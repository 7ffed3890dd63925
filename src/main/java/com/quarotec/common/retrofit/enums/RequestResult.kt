package com.quarotec.common.retrofit.enums

import com.quarotec.common.R
import com.squareup.moshi.Json

/**
 * 작업 결과에 대한 enum
 *
 * @property key 결과를 표현하는 리소스 ID
 * @property value 결과에 대한 설명 문자열 리소스 ID
 */
enum class RequestResult(
    val key: Int,
    val value: Int,
) {
    /**
     * 진짜
     */
    @Json(name = "real") REAL(
        R.string.request_result_key_real,
        R.string.request_result_value_real,
    ),

    /**
     * 가짜
     */
    @Json(name = "fake") FAKE(
        R.string.request_result_key_fake,
        R.string.request_result_value_fake,
    ),

    /**
     * 판별 불가
     */
    @Json(name = "indeterminable") INDETERMINABLE(
        R.string.request_result_key_indeterminable,
        R.string.request_result_value_indeterminable,
    ),

    /**
     * key and value are string resource IDs, not text, and must be resolved through resources.
     */
    @Json(name = "refund_suggested") REFUND_SUGGESTED(
        R.string.request_result_key_refund_suggested,
        R.string.request_result_value_refund_suggested,
    ),
    /**
     * An unknown result string makes Moshi fail while parsing.
     */
    ;
}
