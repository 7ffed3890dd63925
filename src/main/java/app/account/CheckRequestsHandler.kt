/*
 * Works like CheckRequestHandler but also clears authLoading, so it fits calls started with both
 * flags raised. Success only runs onDone and ignores the payload.
 */
package app.account

import app.util.setValueUnlessEqual
import com.quarotec.common.retrofit.RetrofitResult

class CheckRequestsHandler(
    private val viewModel: AccountViewModel,
    private val onDone: () -> Unit
) : (RetrofitResult<*>) -> Unit {
    override fun invoke(result: RetrofitResult<*>) {
        viewModel.loading.setValueUnlessEqual(false)
        viewModel.authLoading.setValueUnlessEqual(false)

        when (result) {
            is RetrofitResult.Success -> onDone.invoke()
            is RetrofitResult.Error -> viewModel.errors.setValue(result)
        }
    }
}
