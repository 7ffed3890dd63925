/*
 * Handles a CatalogViewModel upload request. It clears loading first, so canSubmit turns true
 * again. It runs onSuccess only when the response reports success and otherwise posts an error to
 * errorEvent.
 */
package app.catalog

import app.util.setValueUnlessEqual

import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.response.SuccessResponse

class UploadCallback
(
    private val viewModel: CatalogViewModel,
    private val onSuccess: () -> Unit
) : (RetrofitResult<*>) -> Unit
{
    override operator fun invoke(result: RetrofitResult<*>)
    {
        viewModel.loading.setValueUnlessEqual(false)

        when (result)
        {
            is RetrofitResult.Success ->
            {
                val data = result.data as SuccessResponse

                // A reply with success=false becomes a generic "Unknown error." error in
                // errorEvent instead of being ignored.
                if (data.success)
                {
                    onSuccess()
                }
                else
                {
                    viewModel.errorEvent.postValue(RetrofitResult.Error(Exception("Unknown error.")))
                }
            }
            is RetrofitResult.Error -> viewModel.errorEvent.postValue(result)
        }
    }
}
