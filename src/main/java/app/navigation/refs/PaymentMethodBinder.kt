/*
 * Sets the payment method layout's viewModel variable to the payment view model of the
 * plan-details fragment held by its builder.
 */
package app.navigation.refs

import androidx.databinding.ViewDataBinding
import com.quarotec.client.BR
import com.quarotec.client.fragment.plans.PlanDetailsFragment

class PaymentMethodBinder(val owner: PaymentMethodDialogBuilder): Function1<ViewDataBinding, Unit> {

    override fun invoke(p1: ViewDataBinding) {
        p1.setVariable(BR.viewModel, owner.owner.paymentViewModel)
    }
}
