/*
 * Edits the signed-in user's name, email and profile image. errorListener opens an image chooser:
 * a chooser error is shown in a bottom sheet, and a picked image is uploaded through the catalog
 * view model, with the returned URL stored in imageUrl. saveListener validates name and email,
 * then sends them with the image URL to ClientRetrofitService.patchMe, passing a
 * PlanUpdateCallback built from the account view model and a fresh result LiveData. It navigates
 * up once result is observed. If no new image was uploaded, the user's existing profileImageUrl is
 * sent instead.
 */
package com.quarotec.client.fragment.profile

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.res.drawable.getFragmentString
import app.util.hideKeyboard
import app.account.AccountViewModel
import app.account.PlanUpdateCallback
import app.util.bottomSheet
import app.util.navigateUp
import app.catalog.CatalogViewModel
import app.util.observeOnce
import app.util.setValueUnlessEqual
import com.quarotec.client.R
import com.quarotec.client.retrofit.ClientRetrofitService
import com.github.fennoza.android.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_edit_profile.*

class EditProfileFragment : BaseFragment() {

    val profileViewModel by activityViewModels<CatalogViewModel>()
    private val userViewModel by activityViewModels<AccountViewModel>()
    val imageUrl = ObservableField<String>()
    val errorListener = View.OnClickListener {
        openImageChooser { error, _, image ->
            when {
                // The error is tested first, so it wins if both error and image are non-null. If
                // both are null, nothing happens.
                error != null -> bottomSheet {
                    message(text = error.localizedMessage)
                }.show()
                // imageUrl is only set when the upload callback delivers a URL. A save made before
                // that sends the previous image URL.
                image != null -> profileViewModel.uploadImage(image.file) { url ->
                    imageUrl.set(url.url)
                }
            }
        }
    }
    val saveListener = View.OnClickListener {
        hideKeyboard(view)
        if (validateInputs()) {
            val viewModel = userViewModel
            val name = getName()
            val email = getEmail()
            val image =
                imageUrl.get() ?: viewModel.user.value!!.profileImageUrl
            viewModel.loading.setValueUnlessEqual(true)
            viewModel.authLoading.setValueUnlessEqual(true)
            val result = MutableLiveData<Unit>()
            ClientRetrofitService.patchMe(name, email, image, PlanUpdateCallback(viewModel, result))
            observeOnce(result) {
                navigateUp()
            }
        }
    }

    // Flags the first invalid field and reports whether all inputs are valid.
    private fun validateInputs(): Boolean {
        return when {
            getName().isBlank() -> {
                text_name.apply {
                    error = getFragmentString(R.string.required_field)
                    requestFocus()
                }
                false
            }
            // A blank email and a malformed one show the same required_field message. For example,
            // "user.example.com" has no "@" and fails the pattern.
            getEmail().isBlank() || !Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches() -> {
                text_email.apply {
                    error = getFragmentString(R.string.required_field)
                    requestFocus()
                }
                false
            }
            else -> true
        }
    }

    // The trimmed value is used both for validation and for the patchMe request.
    fun getEmail(): String =
        text_email.text.toString().trim()

    fun getName(): String =
        text_name.text.toString().trim()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBindingLayout(R.layout.fragment_edit_profile, container, false) {
            // binding variable 27 receives the account view model
            it.setVariable(27, userViewModel)
        }
    }
}
