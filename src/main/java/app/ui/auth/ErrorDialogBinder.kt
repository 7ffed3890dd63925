/*
 * Fills the dialog layout for a general error with a close listener, the message and the confirm
 * label.
 */
package app.ui.auth

import androidx.databinding.ViewDataBinding
import app.res.drawable.getFragmentString
import app.res.drawable.getFragmentStringByName
import app.ui.ErrorDialog
import com.quarotec.client.R

class ErrorDialogBinder(
    val invoker: ErrorDialogShower,
    val dialog: ErrorDialog
) : (ViewDataBinding) -> Unit {

    override fun invoke(binding: ViewDataBinding) {
        binding.setVariable(13, ErrorDialogCloseClickListener(this))

        // The throwable's message is tried as a string resource name, falling back to the raw
        // message.
        val errorMessage = invoker.owner.getFragmentStringByName(invoker.error.message)
        binding.setVariable(44, errorMessage ?: invoker.error.message)
        binding.setVariable(5, invoker.owner.getFragmentString(R.string.confirm))
    }
}
