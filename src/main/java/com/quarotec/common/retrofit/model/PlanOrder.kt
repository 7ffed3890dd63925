package com.quarotec.common.retrofit.model

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

/**
 * Parcelable, so an order can be passed between Android components in a Bundle.
 */
@Parcelize
data class PlanOrder(@Json(name = "client_secret") var stripeClientSecret: String?,
                     var transaction: Transaction) : Parcelable
