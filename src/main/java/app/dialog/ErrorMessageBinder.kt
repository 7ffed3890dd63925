/*
 * Fills the dialog layout's binding variables for an error: a dismiss listener, the error text as
 * the title, and the confirm label, all read through the host fragment.
 */
package app.dialog

import androidx.databinding.ViewDataBinding
import app.res.drawable.getFragmentString
import app.res.drawable.getFragmentStringByName
import com.quarotec.client.BR
import com.quarotec.client.R
import com.afollestad.materialdialogs.MaterialDialog

class ErrorMessageBinder(val owner: ErrorMessageDialogBuilder, val dialog: MaterialDialog) : Function1<ViewDataBinding, Unit> {

    override fun invoke(p1: ViewDataBinding) {
        p1.setVariable(BR.clickListener, DismissListener(this))
        // When the lookup by name returns null, the raw error message is shown instead.
        p1.setVariable(BR.title, owner.owner.getFragmentStringByName(owner.error.message) ?: owner.error.message)
        p1.setVariable(BR.confirm, owner.owner.getFragmentString(R.string.confirm))
    }
}
