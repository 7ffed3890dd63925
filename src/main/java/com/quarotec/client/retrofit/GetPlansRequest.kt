/*
 * Fetches a page of plans by calling getPlans on the shared service's retrofit instance.
 */
package com.quarotec.client.retrofit

import com.quarotec.common.retrofit.model.Plan
import com.quarotec.common.retrofit.response.PaginatedResponse

internal class GetPlansRequest {
    suspend fun fetch(): PaginatedResponse<Plan> {
        return ClientRetrofitService.instance.retrofit.getPlans()
    }
}
