/*
 * Calls the client's getServiceLevels with the token prefixed by "Bearer ".
 */
package com.quarotec.common.retrofit

internal suspend inline fun CommonRetrofitService.Companion.getServiceLevels() = retrofit.getServiceLevels("Bearer $token")
