/*
 * Binds the password-updated dialog: a ConfirmDismissListener that closes the dialog and navigates
 * up, the password_updated title and the okay label, all read through the edit-password fragment.
 */
package app.dialog

import androidx.databinding.ViewDataBinding
import app.res.drawable.getFragmentString
import com.quarotec.client.BR
import com.quarotec.client.R
import com.afollestad.materialdialogs.MaterialDialog

class PasswordUpdatedBinder(val owner: PasswordUpdatedDialogBuilder, val dialog: MaterialDialog) : Function1<ViewDataBinding, Unit> {

    override fun invoke(p1: ViewDataBinding) {
        p1.setVariable(BR.clickListener, ConfirmDismissListener(this))
        p1.setVariable(BR.title, owner.owner.getFragmentString(R.string.password_updated))
        p1.setVariable(BR.confirm, owner.owner.getFragmentString(R.string.okay))
    }
}
