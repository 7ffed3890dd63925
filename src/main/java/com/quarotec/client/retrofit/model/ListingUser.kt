/*
 * Holds a listing's user name and profile image URL, filled from JSON by Moshi and passed between
 * Android components as a Parcelable.
 */
package com.quarotec.client.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ListingUser(
        var name: String?,
        @Json(name = "profile_image_url") var profileImageUrl: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingUser> = object : Parcelable.Creator<ListingUser> {
            override fun createFromParcel(source: Parcel): ListingUser {
                // Fields are read in the order writeToParcel writes them, name then
                // profileImageUrl; changing the order on either side alone would swap the two
                // strings.
                return ListingUser(
                        source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<ListingUser?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(profileImageUrl)
    }

    override fun describeContents() = 0

}
