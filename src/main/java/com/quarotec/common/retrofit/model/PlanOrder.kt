/*
 * Pairs an optional Stripe client secret with a Transaction, parceling the secret first and then
 * delegating the rest to the Transaction's own parcel code.
 */
package com.quarotec.common.retrofit.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlanOrder(@Json(name = "client_secret") var stripeClientSecret: String?,
                     var transaction: Transaction) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stripeClientSecret)
        transaction.writeToParcel(dest, 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlanOrder> {
            // Reads the secret before handing the same parcel to Transaction.CREATOR, matching the
            // write order.
            override fun createFromParcel(src: Parcel) = PlanOrder(src.readString(), Transaction.CREATOR.createFromParcel(src))

            override fun newArray(size: Int) = arrayOfNulls<PlanOrder>(size)
        }
    }
}
