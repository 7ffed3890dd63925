/*
 * Binds the logout confirmation dialog. The title, message, confirm label and cancel label come
 * from the settings fragment's strings. Two MenuItemClickListeners share this binder, through
 * which they can reach the fragment, the chosen menu item and the dialog.
 */
package app.dialog

import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import app.res.drawable.getFragmentString
import com.quarotec.client.BR
import com.quarotec.client.R
import com.afollestad.materialdialogs.MaterialDialog
import com.quarotec.client.fragment.profile.SettingsFragment
import unnamed.MenuItemClickListener

class LogoutConfirmBinder(val owner: SettingsFragment, val menuItem: MenuItem, val dialog: MaterialDialog) : Function1<ViewDataBinding, Unit> {

    override fun invoke(p1: ViewDataBinding) {
        // Kind 1 (leave through the item's id) pairs with the confirm label and kind 0 (dismiss)
        // with the cancel label.
        p1.setVariable(BR.clickListener, MenuItemClickListener(1, this))
        // Title and message use the logout-specific strings, while confirm and cancel reuse the
        // shared labels.
        p1.setVariable(BR.title, owner.getFragmentString(R.string.confirm_logout))
        p1.setVariable(BR.message, owner.getFragmentString(R.string.confirm_logout_desc))
        p1.setVariable(BR.confirm, owner.getFragmentString(R.string.confirm))
        p1.setVariable(BR.clickListener2, MenuItemClickListener(0, this))
        p1.setVariable(BR.cancel, owner.getFragmentString(R.string.cancel))
    }
}
