/*
 * Signs a user in with an email and password. The sign-in listener hides the keyboard, checks the
 * form, and only then passes both values to the login call on the activity-scoped
 * AccountViewModel. Once that result is observed, it navigates to the global graph. Other
 * listeners open the forgot-password screen and flip a LiveData flag for password visibility.
 */
package com.quarotec.client.fragment.landing

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.account.AccountViewModel
import app.util.navigate
import app.util.observe
import app.res.drawable.getFragmentString
import app.util.hideKeyboard
import com.quarotec.client.R
import com.github.fennoza.android.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_sign_in.*

class SignInFragment : BaseFragment() {

    // Scoped to the activity, so this AccountViewModel instance is shared with other fragments in
    // the same activity.
    val viewModel: AccountViewModel by activityViewModels()

    // Read from the view and trimmed on every access, so it only works while the fragment's view
    // exists.
    val email: String
        get() = text_email.text.toString().trim()

    // Trimmed like the email, so leading or trailing spaces do not count toward the
    // eight-character minimum.
    val password: String
        get() = text_password.text.toString().trim()

    val passwordVisible = MutableLiveData(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateBindingLayout(R.layout.fragment_sign_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    val forgotPasswordListener = View.OnClickListener {
        navigate(R.id.action_signInFragment_to_forgotPasswordFragment)
    }

    val togglePasswordListener = View.OnClickListener {
        // Inverts the current value; because it starts at false, the first click sets it to true.
        passwordVisible.value = !passwordVisible.value!!
    }

    val signInListener = View.OnClickListener {
        host!!.keyboardManager.hideKeyboard()

        if (!validateInputs()) {
            return@OnClickListener
        }

        // Navigation happens in the callback given to observe, so it follows the login result
        // rather than the click itself.
        observe(viewModel.login(email, password)) {
            navigate(R.id.action_global_nav_graph)
        }
    }

    private fun validateInputs(): Boolean {
        var isValid = true
        // The when stops at the first failing branch. With a malformed email and a five-character
        // password, only the email field shows an error.
        when {
            email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                text_email.error = getFragmentString(R.string.required_field)
                text_email.requestFocus()
                isValid = false
            }
            // Length is measured after trimming, so " abc1234 " counts as 7 characters and fails.
            password.length < 8 -> {
                text_password.error = getFragmentString(R.string.at_least_8_chars)
                text_password.requestFocus()
                isValid = false
            }
        }
        return isValid
    }

}
