/*
 * Lets the user change their password. The three text fields are read trimmed and checked in order
 * by validateInputs. Only when every check passes does submitListener raise the account view
 * model's loading flags and send the current and new password through
 * ClientRetrofitService.patchMePassword. The call gets a PlanLoadCallback wrapping the view model
 * and a fresh result LiveData. The fragment watches that LiveData through observeOnce and shows a
 * PasswordUpdatedDialogBuilder bottom sheet when it fires.
 */
package com.quarotec.client.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.res.drawable.getFragmentString
import app.util.hideKeyboard
import app.account.AccountViewModel
import app.account.PlanLoadCallback
import app.dialog.PasswordUpdatedDialogBuilder
import app.util.bottomSheet
import app.util.observeOnce
import app.util.setValueUnlessEqual
import com.quarotec.client.R
import com.quarotec.client.retrofit.ClientRetrofitService
import com.github.fennoza.android.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_edit_password.*

class EditPasswordFragment : BaseFragment() {

    // Scoped to the host activity, so these loading flags are the same instance other fragments of
    // that activity observe.
    val viewModel by activityViewModels<AccountViewModel>()
    // Starts at false and is only ever flipped, so the non-null assertion in the toggle holds.
    // Taps alternate false, true, false.
    val passwordVisible = MutableLiveData<Boolean>(false)
    val toggleVisibilityListener = View.OnClickListener {
        passwordVisible.value = !passwordVisible.value!!
    }
    val submitListener = View.OnClickListener {
        // The keyboard is hidden before validation, so it is dismissed whether or not the inputs
        // pass.
        hideKeyboard(view)
        if (validateInputs()) {
            val password = getCurrentPassword()
            val newPassword = getNewPassword()
            // Each tap creates a new LiveData, which pairs this request's callback with its own
            // observer.
            val result = MutableLiveData<Unit>()
            viewModel.loading.setValueUnlessEqual(true)
            viewModel.authLoading.setValueUnlessEqual(true)
            ClientRetrofitService.patchMePassword(password, newPassword, PlanLoadCallback(viewModel, result))
            observeOnce(result) {
                bottomSheet(block = PasswordUpdatedDialogBuilder(this)).show()
            }
        }
    }

    // Input is trimmed, so "  pass1234 " is checked and sent as the 8-character "pass1234".
    fun getCurrentPassword(): String =
        text_current.text.toString().trim()

    fun getNewPassword(): String =
        text_new.text.toString().trim()

    // Flags the first invalid field and reports whether all inputs are valid.
    private fun validateInputs(): Boolean {
        return when {
            // The when branches run in order, so only the first failing field gets an error. For
            // example, a 7-character current password stops the checks here.
            getCurrentPassword().length < 8 -> {
                text_current.apply {
                    error = getFragmentString(R.string.at_least_8_chars)
                    requestFocus()
                }
                false
            }
            getNewPassword().length < 8 -> {
                text_new.apply {
                    error = getFragmentString(R.string.at_least_8_chars)
                    requestFocus()
                }
                false
            }
            // Both values are compared after trimming. The repeat field needs no length check of
            // its own, because equality with an already checked new password implies its length.
            getNewPassword() != text_repeat.text.toString().trim() -> {
                text_repeat.apply {
                    error = getFragmentString(R.string.not_match)
                    requestFocus()
                }
                false
            }
            else -> true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBindingLayout(R.layout.fragment_edit_password, container, false)
    }
}
