/*
 * Binds the payment summary layout, with the request-create fragment as click handler, plus that
 * fragment's request view model.
 */
package app.navigation.owners

import androidx.databinding.ViewDataBinding
import com.quarotec.client.BR

class PaymentSummaryBinder(val owner: PaymentSummaryDialogBuilder) : Function1<ViewDataBinding, Unit> {

    override fun invoke(p1: ViewDataBinding) {
        p1.setVariable(BR.clickHandler, owner.owner)
        p1.setVariable(BR.viewModel, owner.owner.requestViewModel)
        // Throws if the user LiveData holds no value yet.
        p1.setVariable(BR.settings, owner.owner.sharedViewModel.user.value!!)
    }
}
