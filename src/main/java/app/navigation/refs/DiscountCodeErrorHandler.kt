/*
 * Handles a failed discount-code request on the plan details screen. It first clears the loading
 * flag. An error with id NOT_FOUND then resets the code to an empty DiscountCode. Any other error
 * opens a bottom sheet that PlanErrorDialogShower builds.
 */
package app.navigation.refs

import com.quarotec.client.fragment.plans.PlanDetailsFragment
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.enums.ErrorId
import com.quarotec.common.retrofit.model.DiscountCode
import app.util.CommonUtils
import app.util.bottomSheet

class DiscountCodeErrorHandler(
    val fragment: PlanDetailsFragment
) : (RetrofitResult.Error) -> Unit {

    override fun invoke(e: RetrofitResult.Error) {

        // Reset loading
        fragment.detailsViewModel.loading.postValue(false)

        if (e.id == ErrorId.NOT_FOUND) {

            // Reset discount code
            CommonUtils.setValueUnlessEqual(fragment.paymentViewModel.discountCode, DiscountCode())
        } else {

            // Show error dialog
            fragment.bottomSheet(block = PlanErrorDialogShower(this, e)).show()
        }
    }
}
