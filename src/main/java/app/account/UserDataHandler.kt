/*
 * Callback for loading one check request: on success it puts the request into checkEvent and on
 * failure into errors, clearing loading and running onDone first in both cases.
 */
package app.account

import app.util.setValueUnlessEqual
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.CheckRequest

class UserDataHandler(
    private val viewModel: AccountViewModel,
    private val onDone: (() -> Unit)?
) : (RetrofitResult<CheckRequest>) -> Unit {
    override fun invoke(result: RetrofitResult<CheckRequest>) {
        viewModel.loading.setValueUnlessEqual(false)
        onDone?.invoke()

        when (result) {
            is RetrofitResult.Success -> viewModel.checkEvent.setValueUnlessEqual(result.data)
            is RetrofitResult.Error -> viewModel.errors.setValue(result)
        }
    }
}
