/*
 * Handles the result of a discount code lookup for an OrderViewModel: it clears the loading flag
 * first, then stores the returned code on success, or clears the stored code and posts the error
 * to errorEvent.
 */
package app.account

import app.util.setValueUnlessEqual

import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.DiscountCode

class DiscountCallback(private val owner: OrderViewModel) : (RetrofitResult<*>) -> Unit {
    override operator fun invoke(result: RetrofitResult<*>) {
        owner.loading.setValueUnlessEqual(false)
        when (result) {
            is RetrofitResult.Success -> owner.discountCode.setValueUnlessEqual(result.data as DiscountCode?)
            is RetrofitResult.Error -> {
                owner.discountCode.setValueUnlessEqual(null)
                owner.errorEvent.postValue(result)
            }
        }
    }
}
