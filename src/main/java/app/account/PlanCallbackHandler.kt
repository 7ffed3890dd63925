/*
 * Callback for an AccountViewModel request that only has to report success: it clears the loading
 * flag, then runs onSuccess or posts the error to errors.
 */
package app.account

import app.util.setValueUnlessEqual

import com.quarotec.common.retrofit.RetrofitResult

class PlanCallbackHandler
(
    private val owner: AccountViewModel,
    private val onSuccess: () -> Unit
) : (RetrofitResult<*>) -> Unit
{
    override operator fun invoke(result: RetrofitResult<*>)
    {
        owner.loading.setValueUnlessEqual(false)

        when (result)
        {
            is RetrofitResult.Success ->
            {
                onSuccess()
            }
            is RetrofitResult.Error -> owner.errors.postValue(result)
        }
    }
}
