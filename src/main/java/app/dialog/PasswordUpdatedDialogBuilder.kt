package app.dialog

import com.quarotec.client.R
import com.github.fennoza.android.fragment.BaseFragment
import d.a.a.d_2
import o.a.a.a.f.c0

class PasswordUpdatedDialogBuilder(val owner: PasswordUpdateHolder) : Function1<d_2, Unit> {

    /**
     * The dialog itself goes to the binder so its button can dismiss this same dialog.
     */
    override fun invoke(p1: d_2) {
        // Shows the bound layout as the dialog's custom view
        c0.a(p1, null, BaseFragment.a(owner.parent.host, R.layout.layout_dialog, null, null, PasswordUpdatedBinder(this, p1), 6, null), false, false, false, false, 61)
    }
}
