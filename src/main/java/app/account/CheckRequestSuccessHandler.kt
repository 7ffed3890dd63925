/*
 * Works like CheckRequestResultHandler, but on success it also writes the request into
 * resultLiveData, so a caller can react to this one call apart from the shared checkRequest field.
 */
package app.account

import app.util.CommonUtils.setValueUnlessEqual
import androidx.lifecycle.MutableLiveData
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.CheckRequest

class CheckRequestSuccessHandler(private val viewModel: CheckRequestViewModel, private val resultLiveData: MutableLiveData<CheckRequest>) : (RetrofitResult<*>) -> Unit {
    override fun invoke(response: RetrofitResult<*>) {
        setValueUnlessEqual(viewModel.loading, false)

        when (response) {
            is RetrofitResult.Success<*> -> {
                setValueUnlessEqual(viewModel.checkRequest, response.data as CheckRequest)
                // Assigned directly, so observers of resultLiveData fire on every success, even
                // when the same request arrives again.
                resultLiveData.value = response.data as CheckRequest
            }

            is RetrofitResult.Error -> {
                viewModel.errors.setValue(response)
            }
        }
    }
}
