/*
 * Fetches the check request with the given id, using a Bearer token.
 */
package com.quarotec.client.retrofit

suspend fun ClientRetrofitService.Companion.checkRequestBlock(id: Int) = instance.retrofit
        .getCheckRequest(
                "Bearer $token",
                id
        )
