/*
 * Handles a Stripe customer retrieval for a StripeFragment. Either outcome passes false to the
 * fragment's communicating value through setValueUnlessEqual. An error also posts a
 * StripeFragmentError to errorEvent, holding the code, the message and the optional StripeError.
 */
package app.stripe.payment

import com.github.fennoza.android.stripe.StripeFragment
import com.stripe.android.CustomerSession
import com.stripe.android.StripeError
import com.stripe.android.model.Customer
import app.util.setValueUnlessEqual

internal class CustomerSessionListener(private val fragment: StripeFragment) :
    CustomerSession.CustomerRetrievalListener {
    override fun onCustomerRetrieved(customer: Customer) {
        fragment.communicating.setValueUnlessEqual(false)
    }

    override fun onError(errorCode: Int, errorMessage: String, stripeError: StripeError?) {
        fragment.communicating.setValueUnlessEqual(false)

        fragment.errorEvent.setValue(
            StripeFragment.StripeFragmentError(errorCode, errorMessage, stripeError))
    }
}
