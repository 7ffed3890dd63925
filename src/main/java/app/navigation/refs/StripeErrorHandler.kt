/*
 * Handles a failed payment step on the plan details screen. It clears the loading flag, then opens
 * a bottom sheet whose content StripeErrorDialogShower builds from the error.
 */
package app.navigation.refs

import app.util.bottomSheet
import com.quarotec.client.fragment.plans.PlanDetailsFragment
import com.github.fennoza.android.stripe.StripeFragment

class StripeErrorHandler(
    val fragment: PlanDetailsFragment
) : (StripeFragment.StripeFragmentError) -> Unit {

    override fun invoke(it: StripeFragment.StripeFragmentError) {

        // Reset loading
        fragment.detailsViewModel.loading.postValue(false)

        // Show error dialog
        fragment.bottomSheet(block = StripeErrorDialogShower(this, it)).show()
    }
}
