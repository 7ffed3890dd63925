package app.account

import app.binding.list.TrackedLiveData
import app.util.getResettableLiveData
import app.util.setValueUnlessEqual

import com.quarotec.client.retrofit.ClientRetrofitService
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.DiscountCode
import com.quarotec.common.retrofit.model.Plan
import com.quarotec.common.retrofit.model.PlanOrder

import q.r.p_2
import q.r.t_2
import q.r.v_2

class OrderViewModel(private val savedState: t_2) : v_2() {
    val errorEvent = TrackedLiveData<RetrofitResult.Error>()
    val loading = p_2(false)
    val discountCode = p_2<DiscountCode?>(null)
    /**
     * Backed by savedState under the key "plan".
     */
    val selectedPlan = savedState.getResettableLiveData<Plan>("plan")
    val plans = p_2<List<Plan>>()

    fun placeOrder(onSuccess: (PlanOrder) -> Unit) {
        loading.setValueUnlessEqual(true)

        // Throws if no plan is selected, so selectedPlan must be set before calling.
        val planId = selectedPlan.value!!.id
        // A code is sent only when valid() holds. A missing or invalid code sends null, and the
        // order is placed without a discount.
        val discount = discountCode.value?.let { if (it.valid()) return@let it else null }?.code
        ClientRetrofitService.postPlanOrder(planId, discount) { result ->
            when (result) {
                is RetrofitResult.Success -> onSuccess(result.data)
                is RetrofitResult.Error -> errorEvent.postValue(result)
            }
        }
    }
}
