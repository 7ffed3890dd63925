/*
 * Puts the shared dialog layout into the bottom sheet shown for a payment error; the plan details
 * fragment inflates the layout and ErrorMessageBinder fills it.
 */
package app.navigation.refs

import com.afollestad.materialdialogs.customview.customView
import app.ui.ErrorDialog
import com.github.fennoza.android.stripe.StripeFragment
import com.quarotec.client.R

class StripeErrorDialogShower(
    val owner: StripeErrorHandler,
    val error: StripeFragment.StripeFragmentError
) : (ErrorDialog) -> Unit {

    override fun invoke(dialog: ErrorDialog) {
        dialog.customView(null, owner.fragment.inflateBindingLayout(R.layout.layout_dialog, block = ErrorMessageBinder(this, dialog)))
    }

}
