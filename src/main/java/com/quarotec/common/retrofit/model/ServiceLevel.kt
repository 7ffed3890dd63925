/*
 * Describes a service tier read from JSON, with the enabled flag decoded from a tinyint. It turns
 * its fields into display values: an icon chosen by duration, a credit label and a split title. It
 * writes to a Parcel and reads back through CREATOR in one fixed field order.
 */
package com.quarotec.common.retrofit.model

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.quarotec.common.R
import app.util.capitalizeWords
import com.github.fennoza.android.moshi.TinyintBool
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class ServiceLevel(
    var id: Int,
    var index: Int,
    var featured: Int,
    var title: String,
    @Json(name = "minute") var minutes: Int?,
    var credit: Int,
    @TinyintBool
    var enabled: Boolean,
    @Json(name = "created_at") var createdAt: Date,
    @Json(name = "updated_at") var updatedAt: Date
) : Parcelable {

    /**
     * A missing minutes value counts as 720, which gives the 12-hour icon. For example, 45 minutes
     * gets the 3-hour icon because 45 is at most 180.
     */
    fun drawable(context: Context): Drawable =
        context.getDrawable(
            when {
                (minutes ?: 720) <= 30 -> R.drawable.icon_30mins
                (minutes ?: 720) <= 180 -> R.drawable.icon_3hours
                else -> R.drawable.icon_12hours
            }
        )!!

    /**
     * Any value other than 0 or 1, negatives included, uses the plural string, formatted with the
     * count.
     */
    fun credit(r: Resources): String = when (credit) {
        0 -> r.getString(R.string.free)
        1 -> r.getString(R.string.x_credit).format(credit)
        else -> r.getString(R.string.x_credits).format(credit)
    }

    // Capitalized title with its second and third words on separate lines, or the whole capitalized title if that fails
    fun title(): String {
        val cap = title.capitalizeWords()
        // subList(1, 3) throws when there are fewer than three words, so "Same day" returns the
        // whole text; words after the third are dropped.
        return try { cap.split(" ").subList(1, 3).joinToString("\n") }
            catch (e: Exception) { null } ?: cap
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(index)
        dest.writeInt(featured)
        dest.writeString(title)
        dest.writeValue(minutes)
        dest.writeInt(credit)
        // Any nonzero int read back becomes true.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceLevel> {
            override fun createFromParcel(src: Parcel) = ServiceLevel(
                src.readInt(), src.readInt(), src.readInt(), src.readString()!!,
                src.readValue(Int::class.java.classLoader) as Int?, src.readInt(), src.readInt() != 0,
                src.readSerializable() as Date, src.readSerializable() as Date
            )

            override fun newArray(size: Int) = arrayOfNulls<ServiceLevel>(size)
        }
    }
}
