package app.account

import app.util.setValueUnlessEqual

import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.response.SuccessResponse
import q.r.p_2

class PlanSaveCallback(
    private val owner: AccountViewModel,
    private val liveData: p_2<Unit>
) : (RetrofitResult<*>) -> Unit {
    override operator fun invoke(result: RetrofitResult<*>) {
        // Both loading flags are cleared before the result is read, so they reset on every
        // outcome.
        owner.loading.setValueUnlessEqual(false)
        owner.authLoading.setValueUnlessEqual(false)
        when (result) {
            is RetrofitResult.Success -> {
                val data = result.data as SuccessResponse
                // A success response whose success flag is false is posted as a generic error
                // instead.
                if (data.success) {
                    liveData.setValueUnlessEqual(Unit)
                } else {
                    owner.errorEvent.postValue(RetrofitResult.Error(Exception("Unknown error.")))
                }
            }
            is RetrofitResult.Error -> owner.errorEvent.postValue(result)
        }
    }
}
