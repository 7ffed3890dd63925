/*
 * Shows the user's profile and chooses which menu resource the view offers based on the user's
 * role. When the view is created, it asks the shared account view model to fetch the user and
 * observes its user LiveData. It stores menu_profile_checker in menuProvider for Role.CHECKER, or
 * menu_profile otherwise. plansClickListener navigates to the plans screen.
 */
package com.quarotec.client.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import androidx.fragment.app.activityViewModels
import app.account.AccountViewModel
import app.util.navigate
import app.util.observe
import com.quarotec.client.R
import com.quarotec.common.retrofit.enums.Role
import com.github.fennoza.android.fragment.BaseFragment

class ProfileFragment : BaseFragment() {

    private val viewModel by activityViewModels<AccountViewModel>()
    /**
     * Starts as menu_profile, so a user who is not a checker leaves the value unchanged.
     */
    var menuProvider = ObservableInt(R.menu.menu_profile)
    val plansClickListener = View.OnClickListener {
        navigate(R.id.action_profileFragment_to_plansFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fetch runs on every view creation, so returning to this screen requests the user
        // again.
        viewModel.fetchMe()
        observe(viewModel.user) { user ->
            val menu = when (user.role) {
                Role.CHECKER -> R.menu.menu_profile_checker
                else -> R.menu.menu_profile
            }
            if (menu != menuProvider.get()) {
                menuProvider.set(menu)
            }
        }
        return inflateBindingLayout(R.layout.fragment_profile, container, false) {
            // binding variable 27 receives the account view model
            it.setVariable(27, viewModel)
        }
    }
}
