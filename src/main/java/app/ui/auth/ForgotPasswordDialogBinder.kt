/*
 * Fills the dialog layout that asks the user to confirm a password reset. It binds a title, a
 * message with the entered email, confirm and cancel labels, and a listener for each button.
 */
package app.ui.auth

import androidx.databinding.ViewDataBinding
import app.res.drawable.getFragmentString
import app.util.CommonUtils
import com.quarotec.client.R
import com.quarotec.client.fragment.landing.ForgotPasswordFragment
import app.ui.ErrorDialog

class ForgotPasswordDialogBinder(
    val outer: ForgotPasswordFragment,
    val dialog: ErrorDialog
) : (ViewDataBinding) -> Unit {

    override fun invoke(binding: ViewDataBinding) {
        binding.setVariable(44, outer.getFragmentString(R.string.label_fragment_forgot_password))
        // The email is read at bind time, so later edits don't change the shown text.
        binding.setVariable(45, CommonUtils.getStringFormatted(outer, R.string.forgot_password_confirm, outer.readEmail()))
        binding.setVariable(5, outer.getFragmentString(R.string.confirm))
        binding.setVariable(4, ForgotPasswordConfirmClickListener(this))
        binding.setVariable(7, outer.getFragmentString(R.string.cancel))
        binding.setVariable(13, ForgotPasswordCancelClickListener(this))
    }
}
