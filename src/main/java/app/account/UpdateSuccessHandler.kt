/*
 * Handles an update that answers with a SuccessResponse. A true flag fires resultLiveData with
 * Unit, a false one becomes an "Update failed." Error on errors, and a failed call is passed to
 * errors as it is.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import app.util.CommonUtils.setValueUnlessEqual
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.response.SuccessResponse

class UpdateSuccessHandler(private val viewModel: CheckRequestViewModel, private val resultLiveData: MutableLiveData<Unit>) : (RetrofitResult<*>) -> Unit {
    override fun invoke(response: RetrofitResult<*>) {
        setValueUnlessEqual(viewModel.loading, false)

        when (response) {
            is RetrofitResult.Success<*> -> {
                // Assigned directly, so every successful update notifies observers even though the
                // value is always Unit.
                if ((response.data as SuccessResponse).success) resultLiveData.value = Unit else viewModel.errors.setValue(RetrofitResult.Error(Exception("Update failed.")))
            }

            is RetrofitResult.Error -> {
                viewModel.errors.setValue(response)
            }
        }
    }
}
