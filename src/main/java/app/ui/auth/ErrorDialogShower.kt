/*
 * Puts the shared dialog layout into a dialog that reports any Throwable; the given fragment
 * inflates the layout and ErrorDialogBinder fills it.
 */
package app.ui.auth

import com.afollestad.materialdialogs.customview.customView
import app.ui.ErrorDialog
import com.github.fennoza.android.fragment.BaseFragment
import com.quarotec.client.R

class ErrorDialogShower(
    val owner: BaseFragment,
    val error: Throwable
) : (ErrorDialog) -> Unit {

    override fun invoke(dialog: ErrorDialog) {
        dialog.customView(null, owner.inflateBindingLayout(R.layout.layout_dialog, block = ErrorDialogBinder(this, dialog)))
    }

}
