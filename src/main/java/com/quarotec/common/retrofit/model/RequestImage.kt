/*
 * Models one image of a request, parsed from JSON keys, turned into thumbnail or CDN URLs through
 * resource format patterns, and sent between Android components through Parcel. The secondary
 * constructor wraps a local AssetImage before it is saved, and UserComment carries the slot index
 * that Request.orderedImages uses to place the image. Write order in writeToParcel must stay in
 * step with read order in CREATOR.
 */
package com.quarotec.common.retrofit.model

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import app.util.R
import app.util.copyStrings
import com.quarotec.common.retrofit.adapter.Archived
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class RequestImage(
    var id: Int,

    @Json(name = "image_url")
    var imageUrl: String,

    var format: String,
    var height: Int?,
    var width: Int?,

    @Json(name = "user_id")
    var userId: Int,

    @Json(name = "request_id")
    var requestId: Int,

    @Archived
    @Json(name = "user_comment")
    var userComment: UserComment?,

    @Json(name = "checker_comment")
    var checkerComment: String?,

    @Json(name = "created_at")
    var createdAt: Date,

    @Json(name = "updated_at")
    var updatedAt: Date

) : Parcelable {

    /**
     * Builds an unsaved image: both ids are 0, both timestamps are now, and index goes into a new
     * UserComment so the image lands in that slot of Request.orderedImages.
     */
    constructor(index: Int, image: AssetImage) : this(
        id = 0,
        imageUrl = image.url,
        format = image.format,
        height = image.height,
        width = image.width,
        userId = 0,
        requestId = 0,
        userComment = UserComment(index),
        checkerComment = null,
        createdAt = Date(),
        updatedAt = Date()
    )

    // Computed properties

    fun imageThumbnailUrl(r: Resources): String? {
        // Falls back to the raw imageUrl when copyStrings yields null; otherwise the pattern is
        // filled with the file name guessed from imageUrl.
        val urls = arrayOf(r.getString(R.string.url_image_thumbnail), imageUrl).toList().copyStrings()
        return if (urls == null) {
            imageUrl
        } else {
            String.format(urls[0], URLUtil.guessFileName(urls[1], null, null))
        }
    }

    /**
     * Same steps as imageThumbnailUrl with the larger thumbnail pattern; imageUrl(r) below uses
     * the CDN pattern the same way.
     */
    fun imageThumbnailLargeUrl(r: Resources): String? {
        val urls = arrayOf(r.getString(R.string.url_image_thumbnail_larger), imageUrl).toList().copyStrings()
        return if (urls == null) {
            imageUrl
        } else {
            String.format(urls[0], URLUtil.guessFileName(urls[1], null, null))
        }
    }

    fun imageUrl(r: Resources): String? {
        val urls = arrayOf(r.getString(R.string.url_image_cdn), imageUrl).toList().copyStrings()
        return if (urls == null) {
            imageUrl
        } else {
            String.format(urls[0], URLUtil.guessFileName(urls[1], null, null))
        }
    }

    // Types

    @Parcelize
    data class UserComment(var index: Int) : Parcelable {

        /**
         * Only index is written, and createFromParcel reads that single int back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(index)

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserComment> {
                override fun createFromParcel(src: Parcel) = UserComment(src.readInt())

                override fun newArray(size: Int) = arrayOfNulls<UserComment>(size)
            }
        }
    }

    /**
     * Each write has a matching read in CREATOR in this exact order; height and width use
     * writeValue so a null survives, and writeParcelable also records a null userComment.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(imageUrl)
        dest.writeString(format)
        dest.writeValue(height)
        dest.writeValue(width)
        dest.writeInt(userId)
        dest.writeInt(requestId)
        dest.writeParcelable(userComment, 0)
        dest.writeString(checkerComment)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestImage> {
            // Reads fields in the order writeToParcel wrote them; imageUrl and format are non-null
            // Kotlin strings, so the non-null assertions hold for parcels written above.
            override fun createFromParcel(src: Parcel) = RequestImage(
                src.readInt(), src.readString()!!, src.readString()!!,
                src.readValue(Int::class.java.classLoader) as Int?, src.readValue(Int::class.java.classLoader) as Int?,
                src.readInt(), src.readInt(), src.readParcelable(UserComment::class.java.classLoader),
                src.readString(), src.readSerializable() as Date, src.readSerializable() as Date
            )

            override fun newArray(size: Int) = arrayOfNulls<RequestImage>(size)
        }
    }
}
