/*
 * Forwards an activity result to the fragment's payment session and then runs the optional
 * callback. Null data returns early and skips the callback.
 */
package app.stripe.payment

import android.content.Intent
import com.github.fennoza.android.stripe.StripeFragment

internal class PaymentSessionResultHandler(
    private val fragment: StripeFragment,
    private val callback: (() -> Unit)?
) : (Int, Int, Intent?) -> Unit {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        data ?: return

        // Throws if no payment session was started.
        fragment.paymentSession.value!!.handlePaymentData(REQUEST_CODE, resultCode, data)

        callback?.invoke()
    }

    companion object {
        /**
         * This value is passed to handlePaymentData in place of the requestCode that invoke
         * receives.
         */
        private const val REQUEST_CODE = 6000
    }
}
