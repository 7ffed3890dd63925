/*
 * Sets up a dialog that shows an error. It inflates layout_dialog through the host fragment, lets
 * ErrorMessageBinder set its variables, and uses the result as the dialog's custom view.
 */
package app.dialog

import com.quarotec.client.R
import com.github.fennoza.android.fragment.BaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

class ErrorMessageDialogBuilder(val owner: BaseFragment, val error: Throwable) : Function1<MaterialDialog, Unit> {

    override fun invoke(p1: MaterialDialog) {
        // Shows the bound layout as the dialog's custom view
        p1.customView(view = owner.inflateBindingLayout(R.layout.layout_dialog, block = ErrorMessageBinder(this, p1)))
    }
}
