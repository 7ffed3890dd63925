/*
 * CheckRequest carries one check request, read from JSON by Moshi and passed between Android
 * components as a Parcel. The @Json names map snake_case keys onto the properties; properties
 * without one use their own name as the key. writeToParcel and Creator.createFromParcel must walk
 * the same fields in the same order. Nullable non-string values are preceded by a 1/0 presence
 * flag, and lists by a flag and then a size. Enums travel as their names and dates as
 * Serializable. The secondary constructor builds a blank draft around a chosen brand and model.
 */
package com.quarotec.common.retrofit.model

import android.os.Parcel
import android.os.Parcelable
import com.quarotec.common.retrofit.adapter.Archived
import com.quarotec.common.retrofit.enums.RequestResult
import com.quarotec.common.retrofit.enums.RequestStatus
import com.github.fennoza.android.moshi.TinyintBool
import com.squareup.moshi.Json
import java.util.ArrayList
import java.util.Date

data class CheckRequest(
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
        @Json(name = "service_level")
        @Archived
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

        var brand: Brand?,
        @Json(name = "product_category")
        var model: Model?,

        var user: User?,
        var checker: User?,

        @Json(name = "product_check_request_log")
        var logs: List<RequestLog>?
) : Request, Parcelable {
    // Draft values: id and credit are 0 and sid is empty. Status is CHECKER_CHECK_PENDING, enabled
    // is true, and all three dates are the moment of construction. brandId and modelId stay 0 and
    // are not copied from the given brand and model.
    constructor(brand: Brand, model: Model) : this(
            0, "",
            0, null,
            0, 0, "",
            null, null,
            0, null,
            0, null, null,
            RequestStatus.CHECKER_CHECK_PENDING, null,
            null,
            true,
            Date(), Date(), Date(), null,
            brand, model, null, null, null
    )

    // The write order here is the read order in Creator.createFromParcel. A property added,
    // removed or moved must change both places at the same position, or every later read is
    // shifted.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(sid)
            writeInt(userId)
            // Presence flag example: a null checkerId writes the single int 0, and 7 writes 1 then
            // 7. The reader reads the second int only when the flag is non-zero.
            checkerId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeInt(brandId)
            writeInt(modelId)
            writeString(productTitle)
            promotionCodeId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // Nullable strings need no flag, because writeString records null itself and
            // readString returns it.
            writeString(promotionCode)
            writeInt(serviceLevelId)
            // Nested parcelables are written inline after their flag. The reader rebuilds each one
            // with the matching type's CREATOR.
            serviceLevel?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            writeInt(credit)
            writeString(remarks)
            writeString(summary)
            // Enums go by constant name and are read back with valueOf, which throws if the name
            // no longer exists in the enum.
            writeString(status.name)
            result?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            writeString(coverImageUrl)
            // Booleans go as 1 or 0; the reader treats any non-zero int as true.
            writeInt(if (enabled) 1 else 0)
            // The three dates use writeSerializable and are cast back to Date on reading.
            writeSerializable(expiredAt)
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            // List layout example: two images write 1, 2 and then each image. An empty list writes
            // 1, 0 and comes back as an empty list, not null.
            images?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { image ->
                    image.writeToParcel(this, 0)
                }
            } ?: writeInt(0)
            brand?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            model?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            // user and checker share the User type, so only their position tells them apart when
            // reading.
            user?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            checker?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            logs?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { log ->
                    log.writeToParcel(this, 0)
                }
            } ?: writeInt(0)
        }
    }

    // Returns 0, declaring no special contents such as file descriptors in the parcel.
    override fun describeContents(): Int = 0

    // equals and hashCode are the data class's own: every constructor property counts.

    override fun toString(): String {
        return "CheckRequest(id=$id, sid=$sid, userId=$userId, checkerId=$checkerId, brandId=$brandId, " +
                "modelId=$modelId, productTitle=$productTitle, promotionCodeId=$promotionCodeId, " +
                "promotionCode=$promotionCode, serviceLevelId=$serviceLevelId, " +
                "serviceLevel=$serviceLevel, credit=$credit, remarks=$remarks, summary=$summary, " +
                "status=$status, result=$result, coverImageUrl=$coverImageUrl, enabled=$enabled, " +
                "expiredAt=$expiredAt, createdAt=$createdAt, updatedAt=$updatedAt, images=$images, " +
                "brand=$brand, model=$model, user=$user, checker=$checker, logs=$logs)"
    }

    // @JvmField exposes CREATOR as a static field, which Android looks up by that name to unparcel
    // the class.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckRequest> = Creator()
    }

    class Creator : Parcelable.Creator<CheckRequest> {
        override fun createFromParcel(parcel: Parcel): CheckRequest {
            // Arguments follow the primary constructor's parameter order, which matches the write
            // order in writeToParcel.
            return CheckRequest(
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
                    if (parcel.readInt() != 0) {
                        ServiceLevel.CREATOR.createFromParcel(parcel)
                    } else null,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    RequestStatus.valueOf(parcel.readString()!!),
                    if (parcel.readInt() != 0) RequestResult.valueOf(parcel.readString()!!) else null,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    if (parcel.readInt() != 0) {
                        // The size follows the presence flag and presizes the list before exactly
                        // that many elements are read.
                        val size = parcel.readInt()
                        ArrayList<RequestImage>(size).apply {
                            repeat(size) {
                                add(RequestImage.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    if (parcel.readInt() != 0) Brand.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Model.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) {
                        // Logs are read as the last values, after checker, as writeToParcel wrote
                        // them.
                        val size = parcel.readInt()
                        ArrayList<RequestLog>(size).apply {
                            repeat(size) {
                                add(RequestLog.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null
            )
        }

        /**
         * Supplies the typed array Android needs when unparceling arrays of CheckRequest.
         */
        override fun newArray(size: Int): Array<CheckRequest?> {
            return arrayOfNulls(size)
        }
    }
}
