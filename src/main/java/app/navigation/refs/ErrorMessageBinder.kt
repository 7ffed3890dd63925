/*
 * Fills the dialog layout for a payment error with a close listener, the message and the okay
 * label.
 */
package app.navigation.refs

import androidx.databinding.ViewDataBinding
import app.res.drawable.getFragmentString
import app.res.drawable.getFragmentStringByName
import app.ui.ErrorDialog
import com.quarotec.client.R

class ErrorMessageBinder(
    val owner: StripeErrorDialogShower,
    val dialog: ErrorDialog
) : (ViewDataBinding) -> Unit {

    override fun invoke(binding: ViewDataBinding) {
        binding.setVariable(13, ErrorDismissClickListener(this))

        // Get error string
        val errorMessage = owner.owner.fragment.getFragmentStringByName(owner.error.errorMessage) ?: owner.error.errorMessage
        binding.setVariable(44, errorMessage ?: "Unknown error.")

        // Get okay
        binding.setVariable(5, owner.owner.fragment.getFragmentString(R.string.okay))
    }
}
