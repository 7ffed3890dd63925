/*
 * Handles a paginated plan list response for OrderViewModel. It clears loading, then on success
 * stores only that page's plans, sorted by ascending index, and on error posts the error to
 * errorEvent.
 */
package app.account

import app.util.setValueUnlessEqual

import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.Plan
import com.quarotec.common.retrofit.response.PaginatedResponse

class PlanListCallback(private val owner: OrderViewModel) : (RetrofitResult<*>) -> Unit {
    override operator fun invoke(result: RetrofitResult<*>) {
        owner.loading.setValueUnlessEqual(false)
        when (result) {
            is RetrofitResult.Success -> owner.plans.setValueUnlessEqual((result.data as PaginatedResponse<Plan>).data.sortedWith(
                PlanIndexComparator()
            ))
            is RetrofitResult.Error -> owner.errorEvent.postValue(result)
        }
    }
}
