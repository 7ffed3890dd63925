/*
 * Turns a Stripe intent status into an outcome for a StripeFragment. Only Succeeded runs the
 * callback. Every other status, and null, posts a StripeFragmentError to errorEvent asking for a
 * retry.
 */
package app.stripe.payment

import com.github.fennoza.android.stripe.StripeFragment
import com.stripe.android.model.StripeIntent

internal class PaymentStatusHandler(
    private val fragment: StripeFragment, private val callback: () -> Unit
) : (StripeIntent.Status?) -> Unit {
    override fun invoke(status: StripeIntent.Status?) {
        when (status) {
            // These six statuses share one error path, and none of them runs the callback.
            StripeIntent.Status.RequiresPaymentMethod, StripeIntent.Status.RequiresConfirmation, StripeIntent.Status.RequiresAction, StripeIntent.Status.Processing, StripeIntent.Status.Canceled, StripeIntent.Status.RequiresCapture -> {
                fragment.errorEvent.setValue(StripeFragment.StripeFragmentError(
                    exception = Exception("Unhandled status $status. Please retry.")
                ))
            }
            StripeIntent.Status.Succeeded -> callback()

            // With no status to name, the message omits it.
            null -> {
                fragment.errorEvent.setValue(StripeFragment.StripeFragmentError(
                    exception = Exception("Unhandled status. Please retry.")
                ))
            }
        }
    }
}
