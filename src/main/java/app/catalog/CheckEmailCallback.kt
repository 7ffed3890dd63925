/*
 * Turns an e-mail availability check into one of two outcomes: the caller's continuation runs, or
 * an error goes to the view model's errorEvent.
 */
package app.catalog

import app.util.setValueUnlessEqual
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.response.ValidationResponse

/**
 * Clears loading; runs onValid only when the e-mail is free to register (validation true).
 */
class CheckEmailCallback(
    private val owner: CatalogViewModel,
    private val onValid: () -> Unit
) : (RetrofitResult<*>) -> Unit {
    /**
     * Loading is cleared before the branch, so the spinner stops on every outcome. A false
     * validation is reported as an error built here, not one from the server.
     */
    override operator fun invoke(result: RetrofitResult<*>) {
        owner.loading.setValueUnlessEqual(false)
        when (result) {
            is RetrofitResult.Success ->
                if ((result.data as ValidationResponse).valid) onValid()
                else owner.errorEvent.postValue(RetrofitResult.Error(Exception("E-mail already registered")))
            is RetrofitResult.Error -> owner.errorEvent.postValue(result)
        }
    }
}
