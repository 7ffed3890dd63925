/*
 * Request body for patching a check, built by copying result, status and summary from a
 * CheckRequest; only status is non-null, and summary goes out under the checker_check_summary key.
 */
package com.quarotec.client.retrofit.request

import com.quarotec.common.retrofit.enums.RequestResult
import com.quarotec.common.retrofit.enums.RequestStatus
import com.quarotec.common.retrofit.model.CheckRequest
import com.squareup.moshi.Json

data class PatchCheckRequest(
        @Json(name = "result") var result: RequestResult?,
        @Json(name = "status") var status: RequestStatus,
        @Json(name = "checker_check_summary") var summary: String?) {

    constructor(check: CheckRequest) : this(
            check.result,
            check.status,
            check.summary)

}
