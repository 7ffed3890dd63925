/*
 * Holds a purchasable plan decoded from JSON through Moshi, with traditional- and
 * simplified-Chinese variants of its text fields and 0/1 flags mapped to booleans by TinyintBool.
 * The price is kept as a string and turned into a BigDecimal only when price is called, optionally
 * lowered by a valid discount code. writeToParcel and CREATOR encode and decode the fields in one
 * fixed shared order, so the two must be changed together.
 */
package com.quarotec.common.retrofit.model

import android.os.Parcel
import android.os.Parcelable

import com.quarotec.common.retrofit.enums.Currency
import com.quarotec.common.retrofit.enums.DiscountCodeType
import com.github.fennoza.android.moshi.TinyintBool
import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

import java.math.BigDecimal
import java.util.Date

@Parcelize
data class Plan(var id: Int,
           var index: Int,
           @TinyintBool var featured: Boolean,
           var title: String,
           @Json(name = "title_tc") var titleZh: String?,
           @Json(name = "title_sc") var titleZhHans: String?,
           var subtitle: String?,
           @Json(name = "subtitle_tc") var subtitleZh: String?,
           @Json(name = "subtitle_sc") var subtitleZhHans: String?,
           var description: String?,
           @Json(name = "description_tc") var descriptionZh: String?,
           @Json(name = "description_sc") var descriptionZhHans: String?,
           var currency: Currency,
           var price: String,
           var credit: Int,
           @Json(name = "logo_image_url") var logoImageUrl: String?,
           @Json(name = "cover_image_url") var coverImageUrl: String?,
           @TinyintBool var public: Boolean,
           @TinyintBool var enabled: Boolean,
           @Json(name = "created_at") var createdAt: Date,
           @Json(name = "updated_at") var updatedAt: Date
) : Parcelable {

    /** Price after applying the given discount code, if it is valid. */
    fun price(discountCode: DiscountCode? = null) = if (discountCode != null && discountCode.valid()) {
        // The code type picks the rule; any type other than ABSOLUTE or RELATIVE falls back to the
        // undiscounted price.
        when (discountCode.type) {
            // ABSOLUTE subtracts the code's value, e.g. price "100" with value 15 gives 85.
            DiscountCodeType.ABSOLUTE -> BigDecimal(this.price).subtract(discountCode.value())
            // RELATIVE treats the value as a fraction and computes through Double, e.g. "100" with
            // value 0.2 gives 100 * 0.8 = 80.0.
            DiscountCodeType.RELATIVE -> BigDecimal(this.price).toDouble().let {
                BigDecimal.valueOf(it * (1 - discountCode.value().toDouble()))
            }
            else -> BigDecimal(this.price)
        }
    } else {
        // Without a valid code the stored string is parsed as is; a non-numeric price makes the
        // BigDecimal constructor throw NumberFormatException.
        BigDecimal(this.price)
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, since a Parcel
     * carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(index)
        // Booleans travel as ints 1/0 and are read back with != 0.
        dest.writeInt(if (featured) 1 else 0)
        // The currency goes in by enum name so Currency.valueOf can restore it on read.
        listOf(title, titleZh, titleZhHans, subtitle, subtitleZh, subtitleZhHans, description, descriptionZh,
            descriptionZhHans, currency.name, price).forEach(dest::writeString)
        dest.writeInt(credit)
        dest.writeString(logoImageUrl)
        dest.writeString(coverImageUrl)
        dest.writeInt(if (public) 1 else 0)
        dest.writeInt(if (enabled) 1 else 0)
        // Dates are written as Serializable and cast back to Date on read.
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Plan> {
            // title, the currency name and price are asserted non-null with !!, so a null in those
            // slots throws while reading.
            override fun createFromParcel(src: Parcel) = Plan(
                src.readInt(), src.readInt(), src.readInt() != 0, src.readString()!!,
                src.readString(), src.readString(), src.readString(), src.readString(), src.readString(),
                src.readString(), src.readString(), src.readString(), Currency.valueOf(src.readString()!!),
                src.readString()!!, src.readInt(), src.readString(), src.readString(),
                src.readInt() != 0, src.readInt() != 0, src.readSerializable() as Date, src.readSerializable() as Date
            )

            override fun newArray(size: Int) = arrayOfNulls<Plan>(size)
        }
    }
}
