/*
 * Models a discount code that Moshi can fill from JSON and that can be passed between Android
 * components as a Parcelable. Some JSON keys are remapped with @Json, and enabled is read through
 * TinyintBool. valid() checks the code against its flags, target, remaining redemptions and the
 * current time, and value() parses the stored amount. writeToParcel and CREATOR must read and
 * write the fields in exactly the same order.
 */
package com.quarotec.common.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import com.quarotec.common.retrofit.enums.DiscountCodeTarget
import com.quarotec.common.retrofit.enums.DiscountCodeType
import com.github.fennoza.android.moshi.TinyintBool
import com.squareup.moshi.Json
import java.math.BigDecimal
import java.util.Date

data class DiscountCode(
    var id: Int,
    var index: Int,
    var featured: Int,
    var title: String,
    var code: String,
    var type: DiscountCodeType,
    var target: DiscountCodeTarget,
    var currency: String?,
    @Json(name = "discount_value")
    var value: String,
    @Json(name = "redeem_remaining")
    var redeemRemaining: Int?,
    @TinyintBool
    var enabled: Boolean,
    @Json(name = "valid_from")
    var validFrom: Date,
    @Json(name = "expired_at")
    var expiredAt: Date,
    @Json(name = "created_at")
    var createdAt: Date,
    @Json(name = "updated_at")
    var updatedAt: Date,
) : Parcelable {

    /**
     * Defaults are empty strings, ABSOLUTE and GENERAL, null currency and redeemRemaining, and
     * disabled, with every date set to the moment of construction.
     */
    constructor() : this(0, 0, 0, "", "", DiscountCodeType.ABSOLUTE, DiscountCodeTarget.GENERAL, null,"" , null,false, Date(), Date(), Date(), Date())

    fun valid(): Boolean {
        // A null redeemRemaining counts as 1, so a code with no limit still passes, while 0 fails.
        // Both time checks are strict, so the code is rejected at exactly validFrom.
        return enabled &&
                target == DiscountCodeTarget.GENERAL && (redeemRemaining ?: 1) > 0 && validFrom.time < Date().time && expiredAt.time > Date().time
    }

    fun value(): BigDecimal {
        // Throws NumberFormatException for non-numeric text, including the empty value set by the
        // no-arg constructor.
        return BigDecimal(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(index)
        parcel.writeInt(featured)
        parcel.writeString(title)
        parcel.writeString(code)
        // Enums travel by name and are restored with valueOf, which throws if the name is unknown.
        parcel.writeString(type.name)
        parcel.writeString(target.name)
        parcel.writeString(currency)
        parcel.writeString(value)
        // Presence flag first, then the value only when present
        val redeemRemaining = redeemRemaining
        if (redeemRemaining != null) {
            parcel.writeInt(1)
            parcel.writeInt(redeemRemaining)
        } else {
            parcel.writeInt(0)
        }
        // Stored as 1 or 0 and read back as nonzero.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeSerializable(validFrom)
        parcel.writeSerializable(expiredAt)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
    }

    companion object CREATOR : Parcelable.Creator<DiscountCode> {
        override fun createFromParcel(parcel: Parcel): DiscountCode {
            // Reads mirror writeToParcel field for field, and !! assumes that non-null strings
            // were written.
            return DiscountCode(
                id = parcel.readInt(),
                index = parcel.readInt(),
                featured = parcel.readInt(),
                title = parcel.readString()!!,
                code = parcel.readString()!!,
                type = DiscountCodeType.valueOf(parcel.readString()!!),
                target = DiscountCodeTarget.valueOf(parcel.readString()!!),
                currency = parcel.readString(),
                value = parcel.readString()!!,
                redeemRemaining = if(parcel.readInt() != 0) parcel.readInt() else null,
                enabled = parcel.readInt() != 0,
                validFrom = parcel.readSerializable() as Date,
                expiredAt = parcel.readSerializable() as Date,
                createdAt = parcel.readSerializable() as Date,
                updatedAt = parcel.readSerializable() as Date,
            )
        }

        override fun newArray(size: Int): Array<DiscountCode?> {
            return arrayOfNulls(size)
        }
    }
}
