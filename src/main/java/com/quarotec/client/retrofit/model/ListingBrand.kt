/*
 * Holds a title, two optional alternative titles and an icon URL, filled by Moshi from snake_case
 * keys, and is written to and read from Parcels by hand. writeToParcel and
 * Creator.createFromParcel must handle the same four strings in the same order.
 */
package com.quarotec.client.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ListingBrand(
        var title: String,
        @Json(name = "title_tc") var titleZh: String?,
        @Json(name = "title_sc") var titleZhHans: String?,
        @Json(name = "icon_image_url") var iconImageUrl: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(titleZh)
        dest.writeString(titleZhHans)
        dest.writeString(iconImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ListingBrand> {
        override fun createFromParcel(source: Parcel): ListingBrand {
            return with(source) {
                // If title or iconImageUrl reads back as null, the !! throws a
                // NullPointerException and no brand is built.
                ListingBrand(
                        readString()!!,
                        readString(),
                        readString(),
                        readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<ListingBrand?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingBrand> = Creator()
    }
}
