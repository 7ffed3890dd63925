/*
 * Confirmation screen shown after a request is submitted. It binds the shared account view model
 * into its layout and offers two exits: back up the stack, or forward to the requests list through
 * a navigation action.
 */
package com.quarotec.client.fragment.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.quarotec.client.R
import com.github.fennoza.android.fragment.BaseFragment
import app.account.AccountViewModel
import app.util.navigate
import app.util.navigateUp

class RequestSubmittedFragment : BaseFragment() {
    /**
     * Activity-scoped, so this is the same instance that other fragments in the activity use.
     */
    val sharedViewModel by activityViewModels<AccountViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflateBindingLayout(R.layout.fragment_request_submitted, container, false) {
            // 27 is a data binding variable id
            it.setVariable(27, sharedViewModel)
        }

    val backClickListener = View.OnClickListener { navigateUp() }

    val nextClickListener = View.OnClickListener { navigate(R.id.action_requestSubmittedFragment_to_requestsFragment) }
}
