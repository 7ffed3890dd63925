/*
 * Callback that adds a page of check requests to checks instead of replacing it and stores the
 * page itself in checksPage; onDone runs first, whatever the result.
 */
package app.account

import app.util.setValueUnlessEqual
import app.util.updateValue
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.CheckRequest
import com.quarotec.common.retrofit.response.PaginatedResponse

class MeResultHandler(
    private val viewModel: AccountViewModel,
    private val onDone: (() -> Unit)?
) : (RetrofitResult<PaginatedResponse<CheckRequest>>) -> Unit {
    override fun invoke(result: RetrofitResult<PaginatedResponse<CheckRequest>>) {
        viewModel.loading.setValueUnlessEqual(false)
        onDone?.invoke()

        when (result) {
            is RetrofitResult.Success -> {
                viewModel.checksPage.setValueUnlessEqual(result.data)

                // distinctBy keeps the first entry per id, so held items win over refetched
                // copies: held ids 1, 2 plus page ids 2, 3 give 1, 2, 3, keeping the old 2.
                viewModel.checks.updateValue {
                    (this + result.data.data).distinctBy { v -> v.id }
                }
            }
            is RetrofitResult.Error -> viewModel.errors.setValue(result)
        }
    }
}
