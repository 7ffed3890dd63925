/*
 * Handles the proceed button of the payment confirmation. It closes both dialogs, sets loading and
 * places the order. It then confirms the payment with the order's client secret and hands success
 * to PlanPurchasedNavigator.
 */
package app.navigation.refs

import android.view.View

class PaymentConfirmClickListener(
    val owner: PaymentConfirmBinder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.owner.progressDialog.dismiss()

        // Dismiss purchase confirmation dialog
        owner.dialog.dismiss()

        // Set loading
        owner.owner.detailsViewModel.loading.postValue(true)

        // Execute
        owner.owner.paymentViewModel.placeOrder { order ->
            val fragment = owner.owner
            val clientSecret = order.stripeClientSecret!!

            // Request complete payment
            fragment.confirmPaymentIntent(clientSecret, PlanPurchasedNavigator(this, order))
        }
    }
}
