/*
 * Holds one listing request as decoded from JSON, where Moshi maps snake_case keys to the Request
 * properties, and carries it across Android Parcels. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them. Nullable ints, the result enum, images, user and
 * liked are preceded by a 1/0 presence int, while nullable strings and serviceLevel rely on
 * writeString and writeParcelable storing null themselves. Brand, model and users are nested
 * through their own writeToParcel and CREATOR. Any added, removed or reordered field must change
 * both methods at the same position.
 */
package com.quarotec.client.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import com.quarotec.common.retrofit.adapter.Archived
import com.quarotec.common.retrofit.enums.RequestResult
import com.quarotec.common.retrofit.enums.RequestStatus
import com.quarotec.common.retrofit.model.Request
import com.quarotec.common.retrofit.model.RequestImage
import com.quarotec.common.retrofit.model.ServiceLevel
import com.github.fennoza.android.moshi.TinyintBool
import com.squareup.moshi.Json
import java.util.Date

data class ListingRequest(

    override var id: Int,
    @Json(name = "uuid")
    override var sid: String,
    @Json(name = "user_id")
    override var userId: Int,
    @Json(name = "checker_id")
    override var checkerId: Int?,
    @Json(name = "brand_id")
    override var brandId: Int,
    @Json(name = "category_id")
    override var modelId: Int,
    @Json(name = "product_title")
    override var productTitle: String,
    @Json(name = "promotion_code_id")
    override var promotionCodeId: Int?,
    @Json(name = "promotion_code")
    override var promotionCode: String?,
    @Json(name = "service_level_id")
    override var serviceLevelId: Int,
    @Archived
    @Json(name = "service_level")
    override var serviceLevel: ServiceLevel?,
    @Json(name = "request_credit")
    override var credit: Int,
    @Json(name = "user_remark")
    override var remarks: String?,
    @Json(name = "checker_check_summary")
    override var summary: String?,
    override var status: RequestStatus,
    override var result: RequestResult?,
    @Json(name = "cover_image_url")
    override var coverImageUrl: String?,
    @TinyintBool
    override var enabled: Boolean,
    @Json(name = "expired_at")
    override var expiredAt: Date,
    @Json(name = "created_at")
    override var createdAt: Date,
    @Json(name = "updated_at")
    override var updatedAt: Date,
    @Json(name = "product_check_request_image")
    override var images: List<RequestImage>?,
    var brand: ListingBrand,
    @Json(name = "product_category")
    var model: ListingModel,
    var user: ListingUser?,
    var checker: ListingUser,
    @Json(name = "user_liked")
    var liked: Boolean?,
) : Request, Parcelable {

    // equals and hashCode are the data class's own: every constructor property counts.

    fun title(): String {
        // Joins with a single space, so brand title "Acme" and product title "Watch" give "Acme
        // Watch"; an empty product title leaves a trailing space.
        return listOf(brand.title, productTitle).joinToString(" ")
    }

    // Each `!!` throws if a non-null value was not written. valueOf throws
    // IllegalArgumentException when the stored name matches no enum constant.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable<ServiceLevel>(ListingRequest::class.java.classLoader),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        RequestStatus.valueOf(parcel.readString()!!),
        if (parcel.readInt() != 0) RequestResult.valueOf(parcel.readString()!!) else null,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readSerializable()!! as Date,
        parcel.readSerializable()!! as Date,
        parcel.readSerializable()!! as Date,
        if (parcel.readInt() != 0) {
            // The count written before the items sets how many readParcelable calls follow; a null
            // element makes the `!!` throw.
            val size = parcel.readInt()
            ArrayList<RequestImage>(size).apply { repeat(size) { add(parcel.readParcelable<RequestImage>(ListingRequest::class.java.classLoader)!!) } }
        } else {
            // A 0 flag restores null, which stays distinct from an empty list (flag 1, size 0).
            null
        },
        ListingBrand.CREATOR.createFromParcel(parcel) as ListingBrand,
        ListingModel.CREATOR.createFromParcel(parcel) as ListingModel,
        if (parcel.readInt() != 0) ListingUser.CREATOR.createFromParcel(parcel) as ListingUser else null,
        ListingUser.CREATOR.createFromParcel(parcel) as ListingUser,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    // The order of writes here is the wire format the parcel constructor depends on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(sid)
        parcel.writeInt(userId)
        // The presence flag lets the reader tell a missing checker id apart from any real int
        // value, including 0.
        if (checkerId != null) {
            parcel.writeInt(1)
            parcel.writeInt(checkerId!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(brandId)
        parcel.writeInt(modelId)
        parcel.writeString(productTitle)
        if (promotionCodeId != null) {
            parcel.writeInt(1)
            parcel.writeInt(promotionCodeId!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(promotionCode)
        parcel.writeInt(serviceLevelId)
        // No presence flag: writeParcelable records null on its own, and the constructor's
        // readParcelable returns it.
        parcel.writeParcelable(serviceLevel, flags)
        parcel.writeInt(credit)
        parcel.writeString(remarks)
        parcel.writeString(summary)
        // Enums are stored by name, so renaming a constant makes a written parcel fail in valueOf
        // on read.
        parcel.writeString(status.name)
        if (result != null) {
            parcel.writeInt(1)
            parcel.writeString(result!!.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(coverImageUrl)
        // The Boolean goes out as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt((if (enabled) 1 else 0))
        // Dates are written as Serializable objects and cast back to Date on read.
        parcel.writeSerializable(expiredAt)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        if (images != null) {
            parcel.writeInt(1)
            parcel.writeInt(images!!.size)
            for (image in images!!) {
                parcel.writeParcelable(image, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        // Nested objects are written without a class name, so the reader must call the matching
        // CREATOR directly and in this same order.
        brand.writeToParcel(parcel, 0)
        model.writeToParcel(parcel, 0)
        if (user != null) {
            parcel.writeInt(1)
            user!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        checker.writeToParcel(parcel, 0)
        // Two ints keep three states: flag 0 is null, and flag 1 is followed by 1 for true or 0
        // for false.
        if (liked != null) {
            parcel.writeInt(1)
            parcel.writeInt((if (liked!!) 1 else 0))
        } else {
            parcel.writeInt(0)
        }
    }

    // Zero declares no special contents, such as file descriptors, in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up a static field named CREATOR to rebuild Parcelables, which the named
    // companion provides.
    companion object CREATOR : Parcelable.Creator<ListingRequest> {
        override fun createFromParcel(parcel: Parcel): ListingRequest {
            return ListingRequest(parcel)
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<ListingRequest?> {
            return arrayOfNulls(size)
        }
    }

}
