package app.navigation.refs

import androidx.databinding.ViewDataBinding
import app.res.drawable.getFragmentString
import app.ui.ErrorDialog
import app.util.CommonUtils
import com.quarotec.client.R
import com.quarotec.client.fragment.plans.PlanDetailsFragment

/**
 * Builds the payment confirmation dialog: proceed runs PaymentConfirmClickListener, cancel only
 * dismisses.
 */
class PaymentConfirmBinder(
    val owner: PlanDetailsFragment,
    val dialog: ErrorDialog
) : (ViewDataBinding) -> Unit {

    override fun invoke(binding: ViewDataBinding) {
        binding.setVariable(13, ProceedDismissClickListener(this))

        // Get title string
        binding.setVariable(44, owner.getFragmentString(R.string.payment_confirm))

        // The amount comes from the selected plan's price for the current discount code, formatted with dollar_x;
        // plan.value must be non-null or this throws.
        val fragment = owner

        // Calculate amount
        val amount = CommonUtils.getStringFormatted(fragment, R.string.dollar_x, fragment.paymentViewModel.selectedPlan.value!!.price(owner.paymentViewModel.discountCode.value))

        // Get description string with formatted amount
        val message = CommonUtils.getStringFormatted(fragment, R.string.payment_confirm_desc, amount, owner.discountCodeLiveData.value)
        // Amount and discountCodeLiveData's value are read once at bind time, so later changes
        // don't update the open dialog.
        binding.setVariable(45, message)

        // Get confirm button text
        binding.setVariable(5, owner.getFragmentString(R.string.proceed))

        // Get dismiss button text
        binding.setVariable(7, owner.getFragmentString(R.string.cancel))

        // Bind confirm button click handler
        binding.setVariable(4, PaymentConfirmClickListener(this))
    }
}
