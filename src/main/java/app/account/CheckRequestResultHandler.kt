/*
 * Callback for a call that returns one CheckRequest. It clears the view model's loading flag
 * first, then stores a successful result in checkRequest or passes an error to errors.
 */
package app.account

import app.util.CommonUtils.setValueUnlessEqual
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.CheckRequest

class CheckRequestResultHandler(private val viewModel: CheckRequestViewModel) : (RetrofitResult<*>) -> Unit {
    override fun invoke(response: RetrofitResult<*>) {
        setValueUnlessEqual(viewModel.loading, false)

        when (response) {
            is RetrofitResult.Success<*> -> {
                // Success data must be a CheckRequest, or the cast throws ClassCastException.
                setValueUnlessEqual(viewModel.checkRequest, response.data as CheckRequest)
            }

            is RetrofitResult.Error -> {
                viewModel.errors.setValue(response)
            }
        }
    }
}
