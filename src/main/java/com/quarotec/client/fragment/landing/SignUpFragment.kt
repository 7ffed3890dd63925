package com.quarotec.client.fragment.landing

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.ui.auth.AssetImageConsumer
import app.ui.auth.ErrorDialogShower
import app.ui.auth.SignUpFragmentArgs
import app.ui.auth.SignUpSubmitAction
import app.account.AccountViewModel
import app.account.PlanSuccessCallback
import app.util.alert
import app.util.set
import app.catalog.CatalogViewModel
import app.catalog.CheckEmailCallback
import app.res.drawable.getFragmentString
import app.util.hideKeyboard
import com.quarotec.client.R
import com.quarotec.client.retrofit.ClientRetrofitService
import com.quarotec.client.retrofit.request.PostUserRequest
import com.quarotec.common.retrofit.CommonRetrofitService
import com.github.fennoza.android.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_sign_up.*

class SignUpFragment : BaseFragment() {

    val argsViewModel: SignUpFragmentArgs by navArgs()

    // Both view models are scoped to the host activity and shared with its other fragments.
    private val authViewModel: CatalogViewModel by activityViewModels()

    val userViewModel: AccountViewModel by activityViewModels()

    val name: String
        get() = text_name.text.toString().trim()

    val email: String
        get() = text_email.text.toString().trim()

    val password: String
        get() = text_password.text.toString().trim()

    val passwordVisible = ObservableField(false)

    val errorMessage = ObservableField<String>()

    val avatarUrl = ObservableField<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateBindingLayout(R.layout.fragment_sign_up, container, false) {
        // Data binding variable ids for the args and both view models
        it.setVariable(2, argsViewModel)
        it.setVariable(27, userViewModel)
        it.setVariable(9, authViewModel)
    }

    val togglePasswordListener = View.OnClickListener {
        // Starts as false and is only set from a negated non-null value, so get() never returns
        // null here.
        passwordVisible.set(!passwordVisible.get()!!)
    }

    val pickImageListener = View.OnClickListener {
        // If the picker reports neither an error nor a result, nothing happens.
        openImageChooser { error, source, result ->
            if (error != null) {
                alert(init = ErrorDialogShower(this, error)).show()
            } else if (result != null) {
                authViewModel.uploadImage(result.file, AssetImageConsumer(this))
            }
        }
    }

    val submitListener = View.OnClickListener {
        host!!.keyboardManager.activity.hideKeyboard()

        if (!validateInputs()) {
            return@OnClickListener
        }

        // The user is only posted once the email check has passed
        authViewModel.loading.set(true)
        CommonRetrofitService.postCheckEmail(email, CheckEmailCallback(authViewModel) {
            // Fields are read again when the check succeeds, so edits made while it ran are posted
            // without being revalidated.
            val request = PostUserRequest(name, email, password, avatarUrl.get())
            val accountViewModel = userViewModel
            val onPosted = SignUpSubmitAction(this)
            // The email check raised the loading flag on authViewModel; the post sets its own
            // flags on userViewModel.
            accountViewModel.loading.set(true)
            accountViewModel.authLoading.set(true)
            ClientRetrofitService.postUser(request, PlanSuccessCallback(accountViewModel, onPosted))
        })
    }

    val privacyListener = View.OnClickListener {
        requestUriBrowser(getFragmentString(R.string.url_privacy))
    }

    val termsListener = View.OnClickListener {
        requestUriBrowser(getFragmentString(R.string.url_tos))
    }


    private fun validateInputs(): Boolean {
        var isValid = true
        // Only the first failing check reports, in the order name, email, password.
        when {
            name.isBlank() -> {
                text_name.error = getFragmentString(R.string.required_field)
                text_name.requestFocus()
                isValid = false
            }
            email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                // A malformed address gets the same message as an empty one.
                text_email.error = getFragmentString(R.string.required_field)
                text_email.requestFocus()
                isValid = false
            }
            // Measured after trimming, so spaces at either end don't count toward the 8.
            password.length < 8 -> {
                text_password.error = getFragmentString(R.string.at_least_8_chars)
                text_password.requestFocus()
                isValid = false
            }
        }
        return isValid
    }
}
