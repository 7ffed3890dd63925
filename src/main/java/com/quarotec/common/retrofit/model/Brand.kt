/*
 * Carries a brand record that Moshi reads from JSON, mapping snake_case keys to properties and
 * tinyint columns to Booleans, and that Android passes between components as a Parcelable. The
 * private Parcel constructor reads fields in exactly the order writeToParcel writes them, so both
 * must change together. The Resources constructor builds a placeholder "all brands" entry.
 */
package com.quarotec.common.retrofit.model

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import com.quarotec.common.R
import app.util.copyStrings
import com.github.fennoza.android.moshi.TinyintBool
import com.squareup.moshi.Json
import java.util.Date

data class Brand(
    var id: Int,
    var index: Int,
    var featured: Int,
    var title: String,
    @Json(name = "title_tc") var titleZh: String?,
    @Json(name = "title_sc") var titleZhHans: String?,
    @Json(name = "icon_image_url") var iconImageUrl: String,
    @TinyintBool var public: Boolean,
    @TinyintBool var enabled: Boolean,
    @Json(name = "created_at") var createdAt: Date,
    @Json(name = "updated_at") var updatedAt: Date
) : Parcelable {

    /**
     * Placeholder with zero ids, empty icon URL, both flags false and both dates set to now.
     */
    constructor(r: Resources) : this(
        0, 0, 0, r.getString(R.string.all_brands), null, null, "", false, false, Date(), Date()
    )

    // Builds the thumbnail URL from the icon's file name; falls back to the raw icon URL.
    fun iconImageUrl(r: Resources): String {
        val s = listOf(r.getString(R.string.url_image_thumbnail), iconImageUrl).copyStrings() ?: return iconImageUrl
        // Fills the thumbnail template with the icon URL's file name, so an icon URL ending in
        // /logo.png yields the template formatted with logo.png.
        return s[0].format(URLUtil.guessFileName(s[1], null, null))
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where the Android Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Brand> {
            override fun createFromParcel(source: Parcel) = Brand(source)
            override fun newArray(size: Int) = arrayOfNulls<Brand>(size)
        }
    }

    /**
     * Non-null assertions match title and iconImageUrl, which writeToParcel always writes
     * non-null; booleans come back from 1/0 ints.
     */
    private constructor(source: Parcel) : this(
        source.readInt(), source.readInt(), source.readInt(), source.readString()!!, source.readString(),
        source.readString(), source.readString()!!, source.readInt() != 0, source.readInt() != 0,
        source.readSerializable() as Date, source.readSerializable() as Date
    )

    override fun describeContents() = 0
    /**
     * Dates are written as Serializable, mirroring the casts in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(index)
        dest.writeInt(featured)
        dest.writeString(title)
        dest.writeString(titleZh)
        dest.writeString(titleZhHans)
        dest.writeString(iconImageUrl)
        dest.writeInt(if (public) 1 else 0)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
    }
}
