/*
 * A user record read from JSON through Moshi, where @Json maps snake_case keys and @TinyintBool
 * maps numeric flags to booleans. It is also Parcelable, so it can be passed between Android
 * components. writeToParcel and Creator.createFromParcel must handle the fields in exactly the
 * same order, because a parcel is read back by position. greeting picks a localized greeting from
 * the device clock's hour.
 */
package com.quarotec.common.retrofit.model

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.quarotec.common.R.string as Strings
import app.util.capitalizeWords
import com.quarotec.common.retrofit.enums.Role
import com.github.fennoza.android.moshi.TinyintBool
import com.squareup.moshi.Json
import java.util.Calendar
import java.util.Date

/**
 * createdAt and updatedAt default to the moment of construction when no value is given.
 */
data class User(
  var id: Int,
  var name: String?,
  var email: String,
  var role: Role,
  @Json(name = "phone_country_code") var countryCode: String?,
  @Json(name = "phone_number") var phoneNumber: String?,
  @Json(name = "phone_verified") @TinyintBool var verified: Boolean,
  @Json(name = "check_balance") var balance: Int,
  @Json(name = "profile_image_url") var profileImageUrl: String?,
  @Json(name = "date_of_birth") var dateOfBirth: String?,
  @Json(name = "facebook_id") var facebookId: String?,
  @Json(name = "stripe_id") var stripeId: String?,
  @TinyintBool var enabled: Boolean,
  @Json(name = "created_at") var createdAt: Date = Date(),
  @Json(name = "updated_at") var updatedAt: Date = Date()
) : Parcelable {
  fun balance(): String {
    return balance.toString()
  }

  // Greeting picked by the current hour of day, followed by the user's name
  fun greeting(r: Resources): String {
    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    return buildString {
      // Hours map to ranges: 0 to 11 morning, 12 to 15 afternoon, 16 to 20 evening, 21 to 23
      // night, so hour 14 picks the afternoon string.
      val default = if (hour in 0..11) {
        Strings.greet_morning
      } else if (hour in 12..15) {
        Strings.greet_afternoon
      } else if (hour in 16..20) {
        Strings.greet_evening
      } else if (hour in 21..23) {
        Strings.greet_night
      } else {
        Strings.greet_default
      }
      append(r.getString(default))
      // With a null name the result is just the greeting followed by a period.
      name?.let {
        append(", ")
        append(it)
      }
      append('.')
    }.capitalizeWords()
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Booleans are written as 1 or 0 and the role as its enum name, and the reader decodes both from
   * those forms.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(name)
    parcel.writeString(email)
    parcel.writeString(role.name)
    parcel.writeString(countryCode)
    parcel.writeString(phoneNumber)
    parcel.writeInt(if (verified) 1 else 0)
    parcel.writeInt(balance)
    parcel.writeString(profileImageUrl)
    parcel.writeString(dateOfBirth)
    parcel.writeString(facebookId)
    parcel.writeString(stripeId)
    parcel.writeInt(if (enabled) 1 else 0)
    parcel.writeSerializable(createdAt)
    parcel.writeSerializable(updatedAt)
  }

  class Creator : Parcelable.Creator<User> {
    override fun createFromParcel(it: Parcel): User {
      with(it) {
        // The !! on email and role throws if the parcel holds null there, and Role.valueOf throws
        // on an unknown name.
        return User(readInt(),
            readString(),
            readString()!!,
            Role.valueOf(readString()!!),
            readString(),
            readString(),
            readInt() != 0,
            readInt(),
            readString(),
            readString(),
            readString(),
            readString(),
            readInt() != 0,
            readSerializable() as Date,
            readSerializable() as Date)
      }
    }

    override fun newArray(size: Int): Array<User?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<User> = Creator()
  }
}
