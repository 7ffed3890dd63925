package app.catalog

import app.res.drawable.Result
import app.retrofit.RetrofitClient
import app.util.setValueUnlessEqual
import com.quarotec.common.retrofit.ResultHandler
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.Brand
import com.quarotec.common.retrofit.model.Model
import com.quarotec.common.retrofit.model.ServiceLevel
import com.quarotec.common.retrofit.response.PaginatedResponse

/** An expired or invalid token goes to the shared token handler, as every call's does; other errors to errorEvent. */
private fun CatalogViewModel.fail(failure: Result.Failure) =
    ResultHandler<Nothing> { errorEvent.postValue(it as RetrofitResult.Error) }(failure)

/**
 * Clears loading and fills brands with two groups, [popular (featured), all], each sorted by descending index.
 */
class BrandsCallback(private val owner: CatalogViewModel) : RetrofitClient.ResultCallback<PaginatedResponse<Brand>>() {
    override fun onResult(result: Result<out PaginatedResponse<Brand>>) {
        owner.loading.setValueUnlessEqual(false)
        when (result) {
            is Result.Success -> {
                val all = result.value.data.sortedWith(BrandIndexComparator())
                owner.brands.setValueUnlessEqual(listOf(all.filter { it.featured > 0 }, all))
            }
            is Result.Failure -> owner.fail(result)
        }
    }
}

/**
 * Clears loading and fills models with two groups, [popular (featured), all], each sorted by descending index.
 */
class ModelsCallback(private val owner: CatalogViewModel) : RetrofitClient.ResultCallback<PaginatedResponse<Model>>() {
    override fun onResult(result: Result<out PaginatedResponse<Model>>) {
        owner.loading.setValueUnlessEqual(false)
        when (result) {
            is Result.Success -> {
                val all = result.value.data.sortedByDescending { it.index }
                owner.models.setValueUnlessEqual(listOf(all.filter { it.featured > 0 }, all))
            }
            is Result.Failure -> owner.fail(result)
        }
    }
}

/**
 * Clears loading and fills serviceLevels, sorted by index.
 */
class ServiceLevelsCallback(private val owner: CatalogViewModel) : RetrofitClient.ResultCallback<PaginatedResponse<ServiceLevel>>() {
    override fun onResult(result: Result<out PaginatedResponse<ServiceLevel>>) {
        owner.loading.setValueUnlessEqual(false)
        when (result) {
            is Result.Success -> owner.serviceLevels.setValueUnlessEqual(result.value.data.sortedBy { it.index })
            is Result.Failure -> owner.fail(result)
        }
    }
}
