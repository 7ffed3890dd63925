/*
 * Builds the merged request list after an append: the given list followed by the page from the
 * response, keeping the first entry for each id.
 */
package app.account

import com.quarotec.client.retrofit.model.ListingRequest
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.response.PaginatedResponse

class RequestsDeduplicator(private val response: RetrofitResult<*>) : (List<ListingRequest>) -> List<ListingRequest> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(requests: List<ListingRequest>): List<ListingRequest> {
        // The response must be a Success, as it is where appendRequestsPage creates it. For
        // example, [1, 2, 3] plus page [3, 4] gives [1, 2, 3, 4].
        return (requests + (response as RetrofitResult.Success<PaginatedResponse<ListingRequest>>).data.data).distinctBy { it.id }
    }
}
