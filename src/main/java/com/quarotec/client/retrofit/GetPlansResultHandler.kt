/*
 * Wraps a result callback so that errors pass through unchanged, while a successful plans page is
 * rebuilt with its plans sorted by index, highest first.
 */
package com.quarotec.client.retrofit

import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.Plan
import com.quarotec.common.retrofit.response.PaginatedResponse

internal class GetPlansResultHandler(
    private val onResult: (RetrofitResult<PaginatedResponse<Plan>>) -> Unit,
) : (RetrofitResult<PaginatedResponse<Plan>>) -> Unit {
    override fun invoke(result: RetrofitResult<PaginatedResponse<Plan>>) {
        when (result) {
            is RetrofitResult.Error -> {
                onResult(result)
            }
            is RetrofitResult.Success -> {
                // total, limit and offset are copied as they are, and only the list order changes:
                // indices 1, 3, 2 arrive as 3, 2, 1. The sort is stable, so plans with equal
                // indices keep their incoming order.
                onResult(
                    RetrofitResult.Success(
                        PaginatedResponse(
                            total = result.data.total,
                            limit = result.data.limit,
                            offset = result.data.offset,
                            data = result.data.data.sortedByDescending { it.index }
                        )
                    )
                )
            }
        }
    }
}
