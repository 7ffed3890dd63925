/*
 * Callback for a page of check requests that replaces requestsPage and requests with the new page
 * instead of merging it.
 */
package app.account

import app.util.setValueUnlessEqual
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.CheckRequest
import com.quarotec.common.retrofit.response.PaginatedResponse

class CheckRequestsPageHandler(
    private val viewModel: AccountViewModel,
    private val onDone: (() -> Unit)?
) : (RetrofitResult<PaginatedResponse<CheckRequest>>) -> Unit {
    override fun invoke(result: RetrofitResult<PaginatedResponse<CheckRequest>>) {
        viewModel.loading.setValueUnlessEqual(false)
        // Runs before the result is applied, on success and failure alike, so it cannot read the
        // new list from requests.
        onDone?.invoke()

        when (result) {
            is RetrofitResult.Success -> {
                viewModel.requestsPage.setValueUnlessEqual(result.data)
                viewModel.requests.setValueUnlessEqual(result.data.data)
            }
            is RetrofitResult.Error -> viewModel.errors.setValue(result)
        }
    }
}
