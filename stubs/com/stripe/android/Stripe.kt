// Stand-in for the Stripe Android SDK (com.stripe.android), billing service: no payment service is
// reachable here. Only the members the app calls. Payments always end unpaid: a confirmed
// PaymentIntent comes back with status `Stripe.testOutcome`, RequiresPaymentMethod by default.
// Only test code may set `Stripe.testOutcome` (or `PaymentSession.offeredCard`); main code never does.
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.Customer
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.StripeIntent
import com.stripe.android.view.BillingAddressFields
import org.json.JSONObject
import java.util.UUID

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Hands [data] back to [activity] as the result of a screen the real SDK would have started. */
private fun deliverResult(activity: Activity, requestCode: Int, data: Intent) = mainHandler.post {
    Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
        .apply { isAccessible = true }.invoke(activity, requestCode, Activity.RESULT_OK, data)
}

class Stripe(context: Context, private val publishableKey: String) {
    /**
     * Sends no request and starts no authentication screen, unlike the SDK. It only posts the
     * secret and method id to the activity's onActivityResult with RESULT_OK, for onPaymentResult
     * to read.
     */
    fun confirmPayment(activity: Activity, confirmPaymentIntentParams: ConfirmPaymentIntentParams) {
        deliverResult(activity, PAYMENT_REQUEST_CODE, Intent()
            .putExtra(EXTRA_CLIENT_SECRET, confirmPaymentIntentParams.clientSecret)
            .putExtra(EXTRA_PAYMENT_METHOD_ID, confirmPaymentIntentParams.paymentMethodId))
    }

    /** Returns false unless [data] is the result of [confirmPayment]. */
    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        val secret = data?.getStringExtra(EXTRA_CLIENT_SECRET)
        if (requestCode != PAYMENT_REQUEST_CODE || secret == null) return false
        // The SDK retrieves the confirmed intent from Stripe, but here the status is testOutcome.
        // The id is the secret's part before "_secret_", so "pi_1_secret_x" gives "pi_1".
        val intent = PaymentIntent(secret.substringBefore("_secret_"), secret, data.getStringExtra(EXTRA_PAYMENT_METHOD_ID), testOutcome)
        mainHandler.post { callback.onSuccess(PaymentIntentResult(intent)) }
        return true
    }

    companion object {
        const val PAYMENT_REQUEST_CODE = 50000
        private const val EXTRA_CLIENT_SECRET = "client_secret"
        private const val EXTRA_PAYMENT_METHOD_ID = "payment_method_id"
        /** Test hook only: status of every confirmed PaymentIntent. Never set in main code. */
        @JvmStatic var testOutcome: StripeIntent.Status = StripeIntent.Status.RequiresPaymentMethod
    }
}

object PaymentConfiguration {
    var publishableKey: String? = null
        private set

    @JvmStatic fun init(context: Context, publishableKey: String) {
        this.publishableKey = publishableKey
    }
}

interface ApiResultCallback<ResultType> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}

class PaymentIntentResult(val intent: StripeIntent)

class StripeError(val message: String? = null)

interface EphemeralKeyUpdateListener {
    fun onKeyUpdate(stripeResponseJson: String)
}

interface EphemeralKeyProvider {
    fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener)
}

/** Gets the customer from the app's ephemeral key (kept until it expires). */
class CustomerSession private constructor(private val keyProvider: EphemeralKeyProvider) {
    private var customer: Customer? = null
    private var expiresAt = 0L

    interface CustomerRetrievalListener {
        fun onCustomerRetrieved(customer: Customer)
        fun onError(errorCode: Int, errorMessage: String, stripeError: StripeError?)
    }

    fun retrieveCurrentCustomer(listener: CustomerRetrievalListener) {
        customer?.takeIf { System.currentTimeMillis() < expiresAt }?.let { cached ->
            mainHandler.post { listener.onCustomerRetrieved(cached) }
            return
        }
        // The SDK fetches the customer object from Stripe with this key. Here only the id of the
        // key's first customer entry is kept. The key's "expires" seconds times 1000 bound the
        // cache.
        keyProvider.createEphemeralKey(API_VERSION, object : EphemeralKeyUpdateListener {
            override fun onKeyUpdate(stripeResponseJson: String) {
                val result = runCatching {
                    val key = JSONObject(stripeResponseJson)
                    val objects = key.getJSONArray("associated_objects")
                    val id = (0 until objects.length()).map { objects.getJSONObject(it) }
                        .first { it.getString("type") == "customer" }.getString("id")
                    expiresAt = key.getLong("expires") * 1000
                    Customer(id).also { customer = it }
                }
                mainHandler.post {
                    result.fold({ listener.onCustomerRetrieved(it) }) {
                        val message = "Invalid ephemeral key: ${it.message}"
                        listener.onError(400, message, StripeError(message))
                    }
                }
            }
        })
    }

    companion object {
        const val API_VERSION = "2020-03-02"
        private var instance: CustomerSession? = null

        @JvmStatic fun initCustomerSession(context: Context, ephemeralKeyProvider: EphemeralKeyProvider) {
            instance = CustomerSession(ephemeralKeyProvider)
        }

        @JvmStatic fun getInstance(): CustomerSession =
            instance ?: throw IllegalStateException("Attempted to get instance of CustomerSession without initialization.")
    }
}

class PaymentSessionConfig private constructor(
    val isShippingInfoRequired: Boolean,
    val isShippingMethodRequired: Boolean,
    val billingAddressFields: BillingAddressFields,
) {
    class Builder {
        private var shippingInfoRequired = true
        private var shippingMethodsRequired = true
        private var billingAddressFields = BillingAddressFields.None

        fun setShippingInfoRequired(required: Boolean) = apply { shippingInfoRequired = required }
        fun setShippingMethodsRequired(required: Boolean) = apply { shippingMethodsRequired = required }
        fun setBillingAddressFields(fields: BillingAddressFields) = apply { billingAddressFields = fields }
        fun build() = PaymentSessionConfig(shippingInfoRequired, shippingMethodsRequired, billingAddressFields)
    }
}

/** No shipping screens here, so a session that requires shipping is never ready to charge. */
class PaymentSessionData(val config: PaymentSessionConfig, val cartTotal: Long = 0, val paymentMethod: PaymentMethod? = null) {
    /**
     * Shipping details are never set here, unlike the SDK, where they can be filled in. So if
     * either is required, this stays false even with a payment method.
     */
    val isPaymentReadyToCharge: Boolean
        get() = paymentMethod != null && !config.isShippingInfoRequired && !config.isShippingMethodRequired
}

/**
 * The payment method selection screen is played by [presentPaymentMethodSelection]: it returns a
 * new card of [offeredCard]'s brand and last4 to the host activity, request code 6000.
 */
class PaymentSession(private val fragment: Fragment, private val config: PaymentSessionConfig) {
    private var listener: PaymentSessionListener? = null
    private var data = PaymentSessionData(config)

    interface PaymentSessionListener {
        fun onCommunicatingStateChanged(isCommunicating: Boolean)
        fun onError(errorCode: Int, errorMessage: String)
        fun onPaymentSessionDataChanged(data: PaymentSessionData)
    }

    fun init(listener: PaymentSessionListener) {
        this.listener = listener
        listener.onCommunicatingStateChanged(true)
        CustomerSession.getInstance().retrieveCurrentCustomer(object : CustomerSession.CustomerRetrievalListener {
            override fun onCustomerRetrieved(customer: Customer) {
                listener.onCommunicatingStateChanged(false)
                listener.onPaymentSessionDataChanged(data)
            }

            override fun onError(errorCode: Int, errorMessage: String, stripeError: StripeError?) {
                listener.onCommunicatingStateChanged(false)
                listener.onError(errorCode, errorMessage)
            }
        })
    }

    fun setCartTotal(cartTotal: Long) {
        data = PaymentSessionData(config, cartTotal, data.paymentMethod)
    }

    /**
     * Opens no payment method screen, unlike the SDK. A card with id "pm_" plus 24 of a UUID's 32
     * hex digits is posted at once as the activity's result, code 6000.
     */
    fun presentPaymentMethodSelection() {
        val method = PaymentMethod("pm_" + UUID.randomUUID().toString().replace("-", "").take(24), offeredCard)
        deliverResult(fragment.requireActivity(), PAYMENT_METHODS_REQUEST_CODE, Intent().putExtra(EXTRA_PAYMENT_METHOD, method))
    }

    fun handlePaymentData(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        val method = data.getSerializableExtra(EXTRA_PAYMENT_METHOD) as? PaymentMethod
        if (requestCode != PAYMENT_METHODS_REQUEST_CODE || resultCode != Activity.RESULT_OK || method == null) return false
        this.data = PaymentSessionData(config, this.data.cartTotal, method)
        listener?.onPaymentSessionDataChanged(this.data)
        return true
    }

    companion object {
        const val PAYMENT_METHODS_REQUEST_CODE = 6000
        private const val EXTRA_PAYMENT_METHOD = "payment_method"
        /** Test hook: the card the selection screen offers; a test may choose another brand. */
        @JvmStatic var offeredCard = PaymentMethod.Card("visa", "4242")
    }
}
