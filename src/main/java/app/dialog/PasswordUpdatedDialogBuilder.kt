/*
 * Sets up the dialog shown after a password change. It inflates layout_dialog through
 * EditPasswordFragment and binds it with PasswordUpdatedBinder, which keeps this dialog so its
 * button can close it.
 */
package app.dialog

import com.quarotec.client.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.quarotec.client.fragment.profile.EditPasswordFragment

class PasswordUpdatedDialogBuilder(val owner: EditPasswordFragment) : Function1<MaterialDialog, Unit> {

    override fun invoke(p1: MaterialDialog) {
        // Shows the bound layout as the dialog's custom view
        p1.customView(view = owner.inflateBindingLayout(R.layout.layout_dialog, block = PasswordUpdatedBinder(this, p1)))
    }
}
