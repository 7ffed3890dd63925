/*
 * Requests check requests filtered by two optional statuses and an offset, sending the stored
 * token as a Bearer header.
 */
package com.quarotec.client.retrofit

import com.quarotec.common.retrofit.enums.RequestStatus

suspend fun getCheckRequests(
    status0: RequestStatus?,
    status1: RequestStatus?,
    offset: Int?
) =
    ClientRetrofitService.instance.retrofit.getCheckRequests(
        "Bearer ${ClientRetrofitService.token}",
        status0?.status,
        status1?.status,
        offset
    )
