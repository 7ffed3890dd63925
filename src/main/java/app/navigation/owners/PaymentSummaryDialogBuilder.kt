package app.navigation.owners

import com.quarotec.client.R
import com.github.fennoza.android.fragment.BaseFragment
import d.a.a.d_2
import o.a.a.a.f.c0

/**
 * Builds the payment summary dialog, in which the host fragment itself handles clicks through the
 * binder.
 */
class PaymentSummaryDialogBuilder(val owner: PaymentSummaryHolder) : Function1<d_2, Unit> {

    override fun invoke(p1: d_2) {
        // Shows the bound layout as the dialog's custom view
        c0.a(p1, null, BaseFragment.a(owner.parent.host, R.layout.layout_payment_summary, null, null, PaymentSummaryBinder(this), 6, null), false, false, false, false, 61)
    }
}
