/*
 * Runs after a successful payment. It clears the loading flag, then opens the purchased-plan
 * screen with the order under key planOrder, popping the back stack to home.
 */
package app.navigation.refs

import androidx.core.os.bundleOf
import app.util.CommonUtils
import com.quarotec.client.R
import com.quarotec.common.retrofit.model.PlanOrder

class PlanPurchasedNavigator(
    val owner: PaymentConfirmClickListener,
    val order: PlanOrder
) : () -> Unit {

    override fun invoke() {

        owner.owner.owner.detailsViewModel.loading.postValue(false)

        // Navigate to purchased plan details
        CommonUtils.navigate(owner.owner.owner, R.id.planPurchasedFragment, bundleOf("planOrder" to order), ClearBackStackToHomeOptions)
    }
}
