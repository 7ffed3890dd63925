/*
 * Handles a Stripe payment intent result for a StripeFragment. Both paths first pass false to
 * communicating. Success then hands the intent's status to the callback, and failure posts the
 * exception to errorEvent.
 */
package app.stripe.payment

import com.github.fennoza.android.stripe.StripeFragment
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.StripeIntent
import app.util.setValueUnlessEqual

internal class PaymentIntentResultCallback(
    private val fragment: StripeFragment,
    private val callback: (StripeIntent.Status?) -> Unit
) : ApiResultCallback<PaymentIntentResult> {
    override fun onSuccess(result: PaymentIntentResult) {
        fragment.communicating.setValueUnlessEqual(false)

        // The cast throws ClassCastException if the result's intent is not a PaymentIntent.
        callback((result.intent as PaymentIntent).status)
    }

    override fun onError(e: Exception) {
        fragment.communicating.setValueUnlessEqual(false)

        fragment.errorEvent.setValue(StripeFragment.StripeFragmentError(exception = e))
    }
}
