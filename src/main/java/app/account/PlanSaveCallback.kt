/*
 * Handles a save request for AccountViewModel. Both loading flags are cleared first, then the
 * result becomes either a Unit signal on liveData or an entry on errors.
 */
package app.account

import app.util.setValueUnlessEqual

import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.response.SuccessResponse
import androidx.lifecycle.MutableLiveData

class PlanSaveCallback(
    private val owner: AccountViewModel,
    private val liveData: MutableLiveData<Unit>
) : (RetrofitResult<*>) -> Unit {
    override operator fun invoke(result: RetrofitResult<*>) {
        owner.loading.setValueUnlessEqual(false)
        owner.authLoading.setValueUnlessEqual(false)
        when (result) {
            is RetrofitResult.Success -> {
                val data = result.data as SuccessResponse
                // A request that succeeds but returns success=false still counts as a failure and
                // is reported as a generic "Unknown error." error.
                if (data.success) {
                    liveData.setValueUnlessEqual(Unit)
                } else {
                    owner.errors.postValue(RetrofitResult.Error(Exception("Unknown error.")))
                }
            }
            is RetrofitResult.Error -> owner.errors.postValue(result)
        }
    }
}
