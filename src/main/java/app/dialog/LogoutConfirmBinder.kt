package app.dialog

import androidx.databinding.ViewDataBinding
import app.res.drawable.getFragmentString
import com.quarotec.client.BR
import com.quarotec.client.R
import d.a.a.d_2
import unnamed.MenuItemClickListener

class LogoutConfirmBinder(val owner: ErrorHolder, val dialog: d_2) : Function1<ViewDataBinding, Unit> {

    override fun invoke(p1: ViewDataBinding) {
        // Index 0 pairs with the confirm label and index 1 with the cancel label. Swapping the
        // indices swaps what each button does.
        p1.setVariable(BR.clickListener, MenuItemClickListener(0, this))
        p1.setVariable(BR.title, owner.parent.host.getFragmentString(R.string.confirm_logout))
        p1.setVariable(BR.message, owner.parent.host.getFragmentString(R.string.confirm_logout_desc))
        p1.setVariable(BR.confirm, owner.parent.host.getFragmentString(R.string.confirm))
        p1.setVariable(BR.clickListener2, MenuItemClickListener(1, this))
        p1.setVariable(BR.cancel, owner.parent.host.getFragmentString(R.string.cancel))
    }
}
