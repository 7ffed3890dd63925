/*
 * Models a check request read from JSON, each property bound to its snake_case key through Moshi's
 * @Json, plus helpers that turn stored values into display text with Android Resources. expiredAt
 * drives both expired() and the countdown digits, and orderedImages() places images by the slot
 * index kept in each image's user comment.
 */
package com.quarotec.common.retrofit.model

import android.content.res.Resources
import android.webkit.URLUtil
import app.util.R
import app.util.copyStrings
import com.quarotec.common.retrofit.adapter.Archived
import com.quarotec.common.retrofit.enums.RequestResult
import com.quarotec.common.retrofit.enums.RequestStatus
import com.github.fennoza.android.moshi.TinyintBool
import com.squareup.moshi.Json
import java.util.Date

interface Request {

    @Json(name = "category_id")
    var modelId: Int

    @Json(name = "brand_id")
    var brandId: Int

    @Json(name = "service_level_id")
    var serviceLevelId: Int

    @Archived
    @Json(name = "service_level")
    var serviceLevel: ServiceLevel?


    @Json(name = "uuid")
    var sid: String

    @Json(name = "user_id")
    var userId: Int

    @Json(name = "product_title")
    var productTitle: String

    @Json(name = "checker_id")
    var checkerId: Int?

    @Json(name = "user_remark")
    var remarks: String?

    @Json(name = "checker_check_summary")
    var summary: String?

    @Json(name = "request_credit")
    var credit: Int

    @Json(name = "cover_image_url")
    var coverImageUrl: String?

    @Json(name = "product_check_request_image")
    var images: List<RequestImage>?

    @Json(name = "promotion_code_id")
    var promotionCodeId: Int?

    @Json(name = "promotion_code")
    var promotionCode: String?

    var status: RequestStatus

    var result: RequestResult?

    @TinyintBool
    var enabled: Boolean

    @Json(name = "expired_at")
    var expiredAt: Date
    var id: Int

    @Json(name = "created_at")
    var createdAt: Date

    @Json(name = "updated_at")
    var updatedAt: Date


    // Computed properties

    fun result(r: Resources) = result?.let { r.getString(it.key) }

    fun status(r: Resources) = status.key.let { r.getString(it) }

    /**
     * Only a current time strictly later than expiredAt counts as expired, so the exact expiry
     * millisecond does not.
     */
    fun expired(): Boolean {
        return Date().time > expiredAt.time
    }

    /**
     * Builds 20 slots where slot i holds the first image whose comment index is i, or null; images
     * without a comment or with an index outside 0 to 19 are dropped, and null images gives 20
     * nulls.
     */
    fun orderedImages() =
        (0 until 20).map { index -> images?.find { it.userComment?.index == index } }

    fun coverImageUrl(r: Resources): String? {
        // When copyStrings yields null the raw coverImageUrl is returned; otherwise the first
        // string is a format pattern filled with the file name that URLUtil.guessFileName takes
        // from the URL.
        val urls = arrayOf(r.getString(R.string.url_image_thumbnail), coverImageUrl).toList().copyStrings()
        return if (urls == null) {
            coverImageUrl
        } else {
            String.format(urls[0], URLUtil.guessFileName(urls[1], null, null))
        }
    }

    // Digits of the remaining time, formatted as HHmmss
    fun remaining(): List<String> {
        // Lazy, so the seconds left are taken once, at first use on the next line, and all three
        // parts share one instant.
        val time by lazy { (expiredAt.time - Date().time) / 1000 }
        val hours = kotlin.math.floor(time.toFloat() / 3600).toInt()
        val minutes = kotlin.math.floor(time.toFloat() % 3600 / 60).toInt()
        val seconds = kotlin.math.floor(time.toFloat() % 3600 % 60).toInt()
        val remaining = hours.toString().padStart(2, '0') +
                minutes.toString().padStart(2, '0') +
                seconds.toString().padStart(2, '0')
        // For example 3725 seconds gives 1 hour, 2 minutes and 5 seconds, padded to 010205 and
        // split into six one-character strings.
        return remaining.chunked(1) { it.toString() }
    }

}
