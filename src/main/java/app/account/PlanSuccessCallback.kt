/*
 * Clears an AccountViewModel's loading flag but not authLoading, then runs onSuccess for a
 * successful result or posts the error to errors.
 */
package app.account

import app.util.setValueUnlessEqual

import com.quarotec.common.retrofit.RetrofitResult

class PlanSuccessCallback(
    private val owner: AccountViewModel,
    private val onSuccess: () -> Unit
) : (RetrofitResult<*>) -> Unit {
    override operator fun invoke(result: RetrofitResult<*>) {
        owner.loading.setValueUnlessEqual(false)
        when (result) {
            is RetrofitResult.Success -> onSuccess()
            is RetrofitResult.Error -> owner.errors.postValue(result)
        }
    }
}
