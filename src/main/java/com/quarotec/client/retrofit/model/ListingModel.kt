/*
 * Holds a title and icon URL filled by Moshi, builds a thumbnail URL from a string resource, and
 * is written to and read from Parcels by hand in matching order.
 */
package com.quarotec.client.retrofit.model

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import app.util.CommonUtils
import com.quarotec.client.R
import com.squareup.moshi.Json

data class ListingModel(
    var title: String,
    @Json(name = "icon_image_url") var iconImageUrl: String
): Parcelable {
    /**
     * Passes the thumbnail template and iconImageUrl to CommonUtils.copyStrings. If it returns a
     * list, entry 0 is used as the format string and is filled with the file name URLUtil guesses
     * from entry 1, for example logo.png for a path ending in /logo.png. If it returns null,
     * iconImageUrl comes back unchanged.
     */
    fun iconImageUrl(r: Resources): String{
        return CommonUtils.copyStrings(listOf(r.getString(R.string.url_image_thumbnail), iconImageUrl))?.let { urls ->
            String.format(
                    urls[0],
                    URLUtil.guessFileName(urls[1], null, null)
            )
        } ?: iconImageUrl
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(iconImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ListingModel> {
        override fun createFromParcel(source: Parcel): ListingModel {
            return with(source) {
                ListingModel(
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<ListingModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingModel> = Creator()
    }
}
