package com.quarotec.client.retrofit.request

import d.l.a.q_2

/**
 * discountCode may be null when no code is given; planId is always required.
 */
data class PostPlanOrderRequest(@q_2(name = "plan_id") var planId: Int,
                                @q_2(name = "discount_code") var discountCode: String?)
