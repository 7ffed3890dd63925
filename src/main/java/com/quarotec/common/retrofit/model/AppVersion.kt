package com.quarotec.common.retrofit.model

import com.github.fennoza.android.moshi.TinyintBool
import com.squareup.moshi.Json

/**
 * 앱 버전에관한 모델
 */
@Suppress("unused")
data class AppVersion(
    /**
     * 업데이트를 강제할 것인지 판별하는 값
     */
    @TinyintBool @Json(name = "force_update") var forceUpdate : Boolean,

    /**
     * 최신 버전
     */
    @Json(name = "latest_version") var latestVersion : String,
)
