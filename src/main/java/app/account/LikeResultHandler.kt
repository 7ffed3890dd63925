/*
 * Callback for a like call on a ListingViewModel: it clears loading and, on a confirmed success,
 * sets the listing's liked flag to the value the handler was built with.
 */
package app.account

import app.util.setValueUnlessEqual
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.response.SuccessResponse

class LikeResultHandler(
    private val viewModel: ListingViewModel,
    private val liked: Boolean,
    private val onDone: (() -> Unit)?
) : (RetrofitResult<SuccessResponse>) -> Unit {
    override fun invoke(result: RetrofitResult<SuccessResponse>) {
        viewModel.loading.setValueUnlessEqual(false)

        when (result) {
            is RetrofitResult.Success -> {
                // A response that arrives but reports success false becomes an error with the
                // message "Failed to like.", and onDone is skipped.
                if (!result.data.success) {
                    viewModel.errors.setValue(
                        RetrofitResult.Error(Exception("Failed to like.")))
                } else {
                    viewModel.listing.applyToValue { it.liked = this@LikeResultHandler.liked }
                    onDone?.invoke()
                }
            }
            is RetrofitResult.Error -> viewModel.errors.setValue(result)
        }
    }
}
