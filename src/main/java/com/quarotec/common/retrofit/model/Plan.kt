package com.quarotec.common.retrofit.model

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
        when (discountCode.type) {
            // Absolute codes subtract the code's value directly, e.g. price "100" minus 15 gives
            // 85.
            DiscountCodeType.ABSOLUTE -> BigDecimal(this.price).subtract(discountCode.value())
            DiscountCodeType.RELATIVE -> BigDecimal(this.price).toDouble().let {
                // Relative codes are computed in double, so the result can carry binary rounding;
                // e.g. price "100" with value 0.2 gives 100.0 * 0.8 = 80.0.
                BigDecimal.valueOf(it * (1 - discountCode.value().toDouble()))
            }
            else -> BigDecimal(this.price)
        }
    } else {
        // BigDecimal(String) throws NumberFormatException when price is not a plain decimal
        // string.
        BigDecimal(this.price)
    }
}
