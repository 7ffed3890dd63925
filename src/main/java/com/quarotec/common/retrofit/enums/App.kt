/*
 * Application kinds, mapped by Moshi to JSON "admin" and "client".
 */
package com.quarotec.common.retrofit.enums

import com.squareup.moshi.Json

enum class App {
    @Json(name = "admin") ADMIN,
    @Json(name = "client") CLIENT,
}
