/*
 * Callback for a single check-request call: it clears loading, then runs onDone on success or
 * posts the error to errors, ignoring the payload.
 */
package app.account

import app.util.setValueUnlessEqual
import com.quarotec.common.retrofit.RetrofitResult

class CheckRequestHandler(
    private val viewModel: AccountViewModel,
    private val onDone: () -> Unit
) : (RetrofitResult<*>) -> Unit {
    override fun invoke(result: RetrofitResult<*>) {
        viewModel.loading.setValueUnlessEqual(false)

        when (result) {
            is RetrofitResult.Success -> onDone.invoke()
            is RetrofitResult.Error -> viewModel.errors.setValue(result)
        }
    }
}
