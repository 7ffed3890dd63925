/*
 * Fetches the check request total, using a Bearer token.
 */
package com.quarotec.client.retrofit

suspend fun ClientRetrofitService.Companion.checkRequestTotalBlock() = instance.retrofit
        .getCheckRequestTotal(
                "Bearer $token"
        )
