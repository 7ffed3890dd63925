package com.quarotec.common.retrofit.enums

import com.quarotec.common.R
import com.squareup.moshi.Json

/**
 * 작업 상태에 대한 enum
 *
 * @property status 서버에서 사용되는 문자열
 * @property key 상태를 표현하는 리소스 ID
 * @property value 상태에 대한 설명 문자열 리소스 ID
 */
enum class RequestStatus(
    val status: String,
    val key: Int,
    val value: Int,
) {
    /**
     * 감정 대기
     */
    @Json(name = "checker_check_pending") CHECKER_CHECK_PENDING(
        status = "checker_check_pending",
        key = R.string.request_status_key_checker_check_pending,
        value = R.string.request_status_value_checker_check_pending,
    ),

    @Json(name = "checker_check_completed") CHECKER_CHECK_COMPLETED(
        status = "checker_check_completed",
        key = R.string.request_status_key_checker_check_completed,
        value = R.string.request_status_value_checker_check_completed,
    ),

    /**
     * 추가 사진 대기
     */
    @Json(name = "additional_photo_pending") ADDITIONAL_PHOTO_PENDING(
        status = "additional_photo_pending",
        key = R.string.request_status_key_additional_photo_pending,
        value = R.string.request_status_value_additional_photo_pending,
    ),
    /**
     * An unknown status string from the server makes Moshi fail while parsing.
     */
    ;
}
