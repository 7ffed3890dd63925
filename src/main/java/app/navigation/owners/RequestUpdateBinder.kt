/*
 * Binds the request-update success dialog: the success title and description, the okay label, and
 * two DismissClickListeners on clickListener and clickListener2 that share this binder and its
 * dialog.
 */
package app.navigation.owners

import androidx.databinding.ViewDataBinding
import app.res.drawable.getFragmentString
import com.quarotec.client.BR
import com.quarotec.client.R
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.DismissClickListener

class RequestUpdateBinder(val owner: RequestUpdateDialogBuilder, val dialog: MaterialDialog) : Function1<ViewDataBinding, Unit> {

    override fun invoke(p1: ViewDataBinding) {
        // Kind 0 goes on the primary listener and kind 1 on clickListener2.
        p1.setVariable(BR.clickListener, DismissClickListener(0, this))
        p1.setVariable(BR.title, owner.owner.getFragmentString(R.string.request_update_success))
        p1.setVariable(BR.message, owner.owner.getFragmentString(R.string.request_update_success_desc))
        p1.setVariable(BR.confirm, owner.owner.getFragmentString(R.string.okay))
        p1.setVariable(BR.clickListener2, DismissClickListener(1, this))
    }
}
