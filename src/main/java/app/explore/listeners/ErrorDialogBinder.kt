/*
 * Fills the error dialog layout's binding once it is inflated. It sets three variables: a click
 * listener that dismisses the dialog, the error text, and the okay label. ErrorDialogShower
 * creates this binder and passes in the dialog being shown.
 */
package app.explore.listeners

import androidx.databinding.ViewDataBinding
import app.ui.ErrorDialog
import app.res.drawable.getFragmentString
import app.res.drawable.getFragmentStringByName
import com.quarotec.client.R

class ErrorDialogBinder(
        private val owner: ErrorDialogShower,
        val dialog: ErrorDialog
) : (ViewDataBinding) -> Unit {

    override fun invoke(binding: ViewDataBinding) {
        binding.setVariable(13, DismissClickListener(this))
        // The message is first looked up as a string resource name. If nothing matches, the raw
        // message is shown.
        binding.setVariable(44, owner.owner.getFragmentStringByName(owner.error.message) ?: owner.error.message)
        binding.setVariable(5, owner.owner.getFragmentString(R.string.okay))
    }
}
