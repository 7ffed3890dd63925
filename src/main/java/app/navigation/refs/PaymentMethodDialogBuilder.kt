package app.navigation.refs

import com.quarotec.client.R
import com.github.fennoza.android.fragment.BaseFragment
import d.a.a.d_2
import o.a.a.a.f.c0

/**
 * Fills a dialog with layout_payment_method, bound through PaymentMethodBinder against the
 * holder's host fragment.
 */
class PaymentMethodDialogBuilder(val owner: PaymentMethodHolder): Function1<d_2, Unit> {

    override fun invoke(p1: d_2) {
        // Shows the bound layout as the dialog's custom view
        c0.a(p1, null, BaseFragment.a(owner.host, R.layout.layout_payment_method, null, null, PaymentMethodBinder(this), 6, null), false, false, false, false, 61)
    }
}
