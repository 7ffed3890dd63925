/*
 * Calls the client's getModels with the token prefixed by "Bearer " and the brandId as given.
 */
package com.quarotec.common.retrofit

internal suspend inline fun CommonRetrofitService.Companion.getModels(brandId: Int?) = retrofit.getModels("Bearer $token", brandId)
