/*
 * The only JSON value accepted here is "general"; other strings fail parsing.
 */
package com.quarotec.common.retrofit.enums

import com.squareup.moshi.Json

enum class DiscountCodeTarget {
    @Json(name = "general") GENERAL,
}
