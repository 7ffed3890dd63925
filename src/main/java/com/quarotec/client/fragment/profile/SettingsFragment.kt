/*
 * Hosts a settings screen where menu item clicks open web pages, start an email, or show a logout
 * confirmation bottom sheet. Its AccountViewModel comes from the hosting activity's store and
 * factory, through the two supplier classes, so it is shared at activity scope rather than owned
 * by this fragment.
 */
package com.quarotec.client.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.createViewModelLazy
import com.afollestad.materialdialogs.customview.customView
import com.quarotec.client.BR
import com.quarotec.client.R
import app.account.AccountViewModel
import app.dialog.LogoutConfirmBinder
import app.util.bottomSheet
import com.github.fennoza.android.fragment.BaseFragment
import app.res.drawable.getFragmentString

class SettingsFragment : BaseFragment() {
    /**
     * Created on first access. Both suppliers call requireActivity(), so touching this before the
     * fragment is attached throws IllegalStateException.
     */
    private val viewModel: AccountViewModel by createViewModelLazy(
        AccountViewModel::class,
        ViewModelStoreSupplier(this),
        ViewModelFactorySupplier(this)
    )

    val menuResId: Int = R.menu.menu_settings

    // Keyed by data-binding variable id.
    val lazyMap = lazy { mapOf(28 to viewModel) }

    /**
     * The adapter must hold MenuItem entries, or the cast throws ClassCastException. Ids not
     * listed below do nothing.
     */
    val menuItemListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
        val menuItem = parent.getItemAtPosition(position) as MenuItem
        when (menuItem.itemId) {
            R.id.homepage -> requestUriBrowser(getFragmentString(R.string.url_homepage))
            R.id.instagram -> requestUriBrowser(getFragmentString(R.string.url_instagram))
            R.id.facebook -> requestUriBrowser(getFragmentString(R.string.url_facebook))
            R.id.contactUs -> requestEmailAgent(
                getFragmentString(R.string.enquire_email_to),
                getFragmentString(R.string.enquire_email_subject)
            )
            R.id.action_global_nav_graph_landing -> bottomSheet {
                customView(view = inflateBindingLayout(R.layout.layout_dialog) { binding ->
                    binding.lifecycleOwner = this@SettingsFragment
                    // Inside customView, `this` is the MaterialDialog, so the layout's dialog
                    // variable points at the sheet itself. It is set before LogoutConfirmBinder
                    // runs on the binding.
                    binding.setVariable(BR.dialog, this)
                    LogoutConfirmBinder(this@SettingsFragment, menuItem, this)(binding)
                })
            }.show()
            else -> Unit
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBindingLayout(R.layout.fragment_settings, container, false)
}
