/*
 * Collects an email on a forgot-password screen and, once it passes a format check, opens a bottom
 * sheet whose custom view is built by ForgotPasswordDialogBinder. The submit listener drives the
 * flow: it hides the keyboard, then calls validateEmail, which reads the field through readEmail.
 * Only when validation succeeds is the sheet shown.
 */
package com.quarotec.client.fragment.landing

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.res.drawable.getFragmentString
import app.util.hideKeyboard
import app.databinding.ViewIds
import app.ui.auth.ForgotPasswordDialogBinder
import app.account.AccountViewModel
import app.util.bottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.quarotec.client.R
import com.github.fennoza.android.fragment.BaseFragment
import com.google.android.material.textfield.TextInputEditText

class ForgotPasswordFragment : BaseFragment() {

  val authViewModel by createViewModelLazy(
      AccountViewModel::class,
      { requireActivity().viewModelStore },
      { requireActivity().defaultViewModelProviderFactory }
  )

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflateBindingLayout(R.layout.fragment_forgot_password, container, false)
  }

  /**
   * Trimmed, so spaces around the address do not fail the pattern; throws if there is no view or
   * the field is absent.
   */
  fun readEmail(): String = requireView().findViewById<TextInputEditText>(ViewIds.text_email)!!.text.toString().trim()

  val submitClickListener = View.OnClickListener {
    // Hidden before validating, so the keyboard is dismissed whether or not the sheet opens;
    // throws if host is null.
    host!!.keyboardManager.hideKeyboard()

    if (validateEmail()) {

      bottomSheet {
        customView(view = inflateBindingLayout(R.layout.layout_dialog,
            block = ForgotPasswordDialogBinder(this@ForgotPasswordFragment, this)
        ))
      }.show()

    }


  }

  private fun validateEmail(): Boolean {
    return if (readEmail().isNullOrEmpty() ||
        !Patterns.EMAIL_ADDRESS.matcher(readEmail()).matches()) {
      requireView().findViewById<TextInputEditText>(ViewIds.text_email)!!.error = getFragmentString(R.string.required_field)
      requireView().findViewById<TextInputEditText>(ViewIds.text_email)!!.requestFocus()

      false
    } else {
      true
    }
  }
}
