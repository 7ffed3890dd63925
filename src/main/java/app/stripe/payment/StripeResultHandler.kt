/*
 * Passes an activity result to the fragment's Stripe instance, which reports through the given
 * PaymentIntentResultCallback. If data is null, !! throws NullPointerException.
 */
package app.stripe.payment

import android.content.Intent
import com.github.fennoza.android.stripe.StripeFragment

internal class StripeResultHandler(
    private val fragment: StripeFragment, private val callback: PaymentIntentResultCallback
) : (Int, Int, Intent?) -> Unit {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        fragment.stripe.onPaymentResult(requestCode, data!!, callback)
    }
}
