/*
 * Carries one payment transaction, mapped from JSON by Moshi through the @Json names, and lets it
 * travel between Android components as a Parcelable. writeToParcel flattens every field into a
 * Parcel, and CREATOR.createFromParcel rebuilds the object by reading the same fields back in the
 * same order. The nested Plan is written and read through Plan's own parcel methods.
 */
package com.quarotec.common.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import com.quarotec.common.retrofit.adapter.Archived
import com.squareup.moshi.Json
import java.util.Date

data class Transaction(
    var id: Int,

    @Json(name = "uuid")
    var sid: String,

    @Json(name = "stripe_payment_intent_id")
    var stripePaymentIntentId: String?,

    @Json(name = "user_id")
    var userId: Int,

    @Json(name = "plan_id")
    var planId: Int,

    @Archived
    @Json(name = "plan")
    var plan: Plan,

    @Json(name = "stripe_remark")
    var stripeRemark: String?,

    @Json(name = "stripe_error")
    var stripeError: String?,

    var currency: String,

    var amount: String,

    @Json(name = "discount_code_id")
    var discountCodeId: Int?,

    var status: String,

    @Json(name = "created_at")
    var createdAt: Date,

    @Json(name = "updated_at")
    var updatedAt: Date

) : Parcelable {
    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel exactly, because a Parcel has no
     * field names and any reordering shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(sid)
        dest.writeString(stripePaymentIntentId)
        dest.writeInt(userId)
        dest.writeInt(planId)
        // The plan goes inline with no marker, so Plan.CREATOR must read back exactly what
        // Plan.writeToParcel wrote.
        plan.writeToParcel(dest, 0)
        dest.writeString(stripeRemark)
        dest.writeString(stripeError)
        dest.writeString(currency)
        dest.writeString(amount)
        // Presence flag (1/0) followed by the value when present
        discountCodeId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        }
            ?: dest.writeInt(0)

        dest.writeString(status)
        // Dates travel by Java serialization and are cast back to Date on read.
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Transaction> {
            // Non-null String fields are unwrapped with !!, so a null read at those positions
            // throws.
            override fun createFromParcel(src: Parcel): Transaction = Transaction(
                src.readInt(),
                src.readString()!!,
                src.readString(),
                src.readInt(),
                src.readInt(),
                Plan.CREATOR.createFromParcel(src),
                src.readString(),
                src.readString(),
                src.readString()!!,
                src.readString()!!,
                src.run { if (readInt() != 0) readInt() else null },
                src.readString()!!,
                src.readSerializable() as Date,
                src.readSerializable() as Date
            )

            override fun newArray(size: Int) = arrayOfNulls<Transaction>(size)
        }
    }
}
