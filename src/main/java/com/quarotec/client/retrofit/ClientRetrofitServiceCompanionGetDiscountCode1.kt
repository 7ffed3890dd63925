/*
 * Looks up a discount code, authorizing with the stored Bearer token.
 */
package com.quarotec.client.retrofit

suspend fun getDiscountCode(code: String) =
    ClientRetrofitService.retrofit.getDiscountCode("Bearer ${ClientRetrofitService.token}", code)
