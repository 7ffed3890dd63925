/*
 * Clears both of an AccountViewModel's loading flags, loading and authLoading, before anything
 * else. It then signals success by setting Unit on the given liveData, or posts the error to
 * errors.
 */
package app.account

import app.util.setValueUnlessEqual

import com.quarotec.common.retrofit.RetrofitResult
import androidx.lifecycle.MutableLiveData

class PlanLoadCallback(
    private val owner: AccountViewModel,
    private val liveData: MutableLiveData<Unit>
) : (RetrofitResult<*>) -> Unit {
    override operator fun invoke(result: RetrofitResult<*>) {
        owner.loading.setValueUnlessEqual(false)
        owner.authLoading.setValueUnlessEqual(false)
        when (result) {
            is RetrofitResult.Success -> liveData.setValueUnlessEqual(Unit)
            is RetrofitResult.Error -> owner.errors.postValue(result)
        }
    }
}
