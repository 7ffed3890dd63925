/*
 * Callback that adds a page of check requests to requests instead of replacing it and stores the
 * page in requestsPage; onDone runs first, whatever the result.
 */
package app.account

import app.util.setValueUnlessEqual
import app.util.updateValue
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.CheckRequest
import com.quarotec.common.retrofit.response.PaginatedResponse

class RequestsResultHandler(
    private val viewModel: AccountViewModel,
    private val onDone: (() -> Unit)?
) : (RetrofitResult<PaginatedResponse<CheckRequest>>) -> Unit {
    override fun invoke(result: RetrofitResult<PaginatedResponse<CheckRequest>>) {
        viewModel.loading.setValueUnlessEqual(false)
        onDone?.invoke()

        when (result) {
            is RetrofitResult.Success -> {
                viewModel.requestsPage.setValueUnlessEqual(result.data)

                // distinctBy keeps the first entry per id, so held ids 4, 5 plus page ids 5, 6
                // give 4, 5, 6, keeping the held 5.
                viewModel.requests.updateValue {
                    (this + result.data.data).distinctBy { v -> v.id }
                }
            }
            is RetrofitResult.Error -> viewModel.errors.setValue(result)
        }
    }
}
