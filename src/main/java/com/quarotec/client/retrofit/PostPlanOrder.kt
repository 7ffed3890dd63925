/*
 * Posts a plan order built from the plan id and nullable discount code, sending the stored token
 * as a bearer header.
 */
package com.quarotec.client.retrofit

import com.quarotec.client.retrofit.request.PostPlanOrderRequest

suspend fun postPlanOrder(planId:Int, discountCode:String?) = run {

    val request = PostPlanOrderRequest(planId, discountCode)
    ClientRetrofitService.instance.retrofit.postPlanOrder("Bearer ${ClientRetrofitService.token}", request)
}
