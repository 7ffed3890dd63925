/*
 * Request body sending the plan id as plan_id and a nullable discount_code.
 */
package com.quarotec.client.retrofit.request

import com.squareup.moshi.Json

data class PostPlanOrderRequest(@Json(name = "plan_id") var planId: Int,
                                @Json(name = "discount_code") var discountCode: String?)
