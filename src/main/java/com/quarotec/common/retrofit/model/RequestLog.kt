/*
 * Holds one log entry tied to a request, with fields mapped from snake_case JSON keys through
 * Moshi, and carries it across Android Parcels. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order, because the parcel is read back by position.
 */
package com.quarotec.common.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class RequestLog(
    var id: Int,
    @Json(name = "user_id") var userId: Int?,
    @Json(name = "checker_id") var checkerId: Int?,
    @Json(name = "request_id")  var requestId: Int,
    var action: String,
    @Json(name = "created_at") var createdAt: Date,
    @Json(name = "updated_at") var updatedAt: Date
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The nullable ids go through writeValue so that a null survives, and readValue returns
        // them as Int? when read back.
        dest.writeValue(userId)
        dest.writeValue(checkerId)
        dest.writeInt(requestId)
        dest.writeString(action)
        // Dates are written as Serializable objects and cast back to Date when read.
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestLog> {
            override fun createFromParcel(src: Parcel) = RequestLog(
                src.readInt(), src.readValue(Int::class.java.classLoader) as Int?,
                src.readValue(Int::class.java.classLoader) as Int?, src.readInt(), src.readString()!!,
                src.readSerializable() as Date, src.readSerializable() as Date
            )

            override fun newArray(size: Int) = arrayOfNulls<RequestLog>(size)
        }
    }
}
