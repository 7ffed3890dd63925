/*
 * Puts the shared dialog layout into the bottom sheet shown for a plan request error; the fragment
 * inflates the layout and PlanErrorBinder fills it.
 */
package app.navigation.refs

import com.afollestad.materialdialogs.customview.customView
import app.ui.ErrorDialog
import com.quarotec.client.R
import com.quarotec.common.retrofit.RetrofitResult

class PlanErrorDialogShower(
    val owner: DiscountCodeErrorHandler,
    val error: RetrofitResult.Error
) : (ErrorDialog) -> Unit {

    override fun invoke(dialog: ErrorDialog) {
        dialog.customView(null, owner.fragment.inflateBindingLayout(R.layout.layout_dialog, block = PlanErrorBinder(this, dialog)))
    }
}
