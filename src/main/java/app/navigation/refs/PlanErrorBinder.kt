/*
 * Fills the dialog layout for a failed plan request with a close listener, the error message and
 * the okay label.
 */
package app.navigation.refs

import androidx.databinding.ViewDataBinding
import app.res.drawable.getFragmentString
import app.res.drawable.getFragmentStringByName
import app.ui.ErrorDialog
import com.quarotec.client.R

class PlanErrorBinder(
    val owner: PlanErrorDialogShower,
    val dialog: ErrorDialog
) : (ViewDataBinding) -> Unit {

    override fun invoke(binding: ViewDataBinding) {
        binding.setVariable(13, PlanDetailsDismissClickListener(this))

        // Get error string
        val errorMessage = owner.owner.fragment.getFragmentStringByName(owner.error.message)
        binding.setVariable(44, errorMessage ?: owner.error.message)

        // Get okay
        binding.setVariable(5, owner.owner.fragment.getFragmentString(R.string.okay))
    }
}
