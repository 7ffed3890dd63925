/*
 * Holds the order screen's state and sends the plan order. The state is the plan list, the
 * selected plan (kept in SavedStateHandle under "plan"), any looked-up discount code, a loading
 * flag and error events.
 */
package app.account

import app.binding.list.TrackedLiveData
import app.util.getResettableLiveData
import app.util.setValueUnlessEqual

import com.quarotec.client.retrofit.ClientRetrofitService
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.DiscountCode
import com.quarotec.common.retrofit.model.Plan
import com.quarotec.common.retrofit.model.PlanOrder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class OrderViewModel(private val savedState: SavedStateHandle) : ViewModel() {
    val errorEvent = TrackedLiveData<RetrofitResult.Error>()
    val loading = MutableLiveData(false)
    val discountCode = MutableLiveData<DiscountCode?>(null)
    val selectedPlan = savedState.getResettableLiveData<Plan>("plan")
    val plans = MutableLiveData<List<Plan>>()

    fun placeOrder(onSuccess: (PlanOrder) -> Unit) {
        loading.setValueUnlessEqual(true)

        // Requires a selected plan; with none, the !! throws here after loading was already set to
        // true, and no request is sent.
        val planId = selectedPlan.value!!.id
        // A stored code is sent only if valid() returns true; a missing or invalid code sends
        // null, so the order is placed without a discount.
        val discount = discountCode.value?.let { if (it.valid()) return@let it else null }?.code
        ClientRetrofitService.postPlanOrder(planId, discount) { result ->
            loading.postValue(false)
            when (result) {
                is RetrofitResult.Success -> onSuccess(result.data)
                is RetrofitResult.Error -> errorEvent.postValue(result)
            }
        }
    }
}
