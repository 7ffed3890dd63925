package app.navigation.refs

import com.quarotec.client.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.quarotec.client.fragment.plans.PlanDetailsFragment

/**
 * Fills a dialog with layout_payment_method, bound through PaymentMethodBinder against the
 * host fragment.
 */
class PaymentMethodDialogBuilder(val owner: PlanDetailsFragment): Function1<MaterialDialog, Unit> {

    override fun invoke(p1: MaterialDialog) {
        // Shows the bound layout as the dialog's custom view
        p1.customView(view = owner.inflateBindingLayout(R.layout.layout_payment_method, block = PaymentMethodBinder(this)))
    }
}
