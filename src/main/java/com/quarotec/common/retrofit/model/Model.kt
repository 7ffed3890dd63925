/*
 * Holds one item record that Moshi fills from JSON, mapping snake_case keys through @Json and
 * tinyint columns to Booleans through @TinyintBool, and that Android can pass between components
 * as a Parcelable. writeToParcel and Creator.createFromParcel must keep the same field order and
 * types, or every later field is misread.
 */
package com.quarotec.common.retrofit.model

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import app.util.CommonUtils
import com.quarotec.common.R
import com.github.fennoza.android.moshi.TinyintBool
import com.squareup.moshi.Json
import com.util.ListUtils
import java.util.Date

data class Model (
    var id : Int,
    var index : Int,
    var featured : Int,
    var title : String,
    @Json(name="icon_image_url") var iconImageUrl : String,
    @TinyintBool var public : Boolean,
    @TinyintBool var enabled : Boolean,
    @Json(name="created_at") var createdAt : Date,
    @Json(name="updated_at") var updatedAt : Date

) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Model> = Creator()
    }

    // Builds the thumbnail URL from the resource format and the icon's file name, falling back to the raw URL
    fun iconImageUrl(r : Resources) = CommonUtils.copyStrings(ListUtils.toList(arrayOf(
        r.getString(R.string.url_image_thumbnail),
        iconImageUrl
    )))?.let { String.format(it[0], URLUtil.guessFileName(it[1], null, null)) } ?: iconImageUrl

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(index)
        dest.writeInt(featured)
        dest.writeString(title)
        dest.writeString(iconImageUrl)
        // Booleans travel as ints: true becomes 1, and the reader treats any non-zero value as
        // true.
        dest.writeInt(if (public == true) 1 else 0)
        dest.writeInt(if (enabled == true) 1 else 0)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
    }

    class Creator: Parcelable.Creator<Model> {
        /**
         * Reads fields in exactly the order writeToParcel writes them; the !! relies on title and
         * iconImageUrl being non-null when written.
         */
        override fun createFromParcel(source: Parcel) = Model(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readSerializable() as Date,
            source.readSerializable() as Date
        )
        override fun newArray(size: Int): Array<Model?> = arrayOfNulls(size)
    }
}
