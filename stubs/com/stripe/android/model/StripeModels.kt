// Stand-in for the Stripe Android SDK's models (com.stripe.android.model), billing service: no
// payment service is reachable here. Only the members the app reads; see com.stripe.android.Stripe.
package com.stripe.android.model

import java.io.Serializable

class ConfirmPaymentIntentParams private constructor(val paymentMethodId: String, val clientSecret: String) {
    companion object {
        @JvmStatic fun createWithPaymentMethodId(paymentMethodId: String, clientSecret: String) =
            ConfirmPaymentIntentParams(paymentMethodId, clientSecret)
    }
}

class Customer(val id: String?)

interface StripeIntent {
    val status: Status?

    enum class Status { Canceled, Processing, RequiresAction, RequiresConfirmation, RequiresPaymentMethod, Succeeded, RequiresCapture }
}

class PaymentIntent(val id: String?, val clientSecret: String?, val paymentMethodId: String?, override val status: StripeIntent.Status?) : StripeIntent

class PaymentMethod(val id: String?, val card: Card?) : Serializable {
    /** [brand] as Stripe names it, e.g. "visa", "mastercard", "unionpay", "amex". */
    class Card(val brand: String?, val last4: String?) : Serializable
}
