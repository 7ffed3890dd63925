/*
 * Sets up the payment summary dialog. It inflates layout_payment_summary through
 * RequestCreateFragment and binds it with PaymentSummaryBinder; unlike the error builders, it does
 * not hand the dialog itself to the binder.
 */
package app.navigation.owners

import com.quarotec.client.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.quarotec.client.fragment.request.RequestCreateFragment

class PaymentSummaryDialogBuilder(val owner: RequestCreateFragment) : Function1<MaterialDialog, Unit> {

    override fun invoke(p1: MaterialDialog) {
        // Shows the bound layout as the dialog's custom view
        p1.customView(view = owner.inflateBindingLayout(R.layout.layout_payment_summary, block = PaymentSummaryBinder(this)))
    }
}
