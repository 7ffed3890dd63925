/*
 * Base fragment that creates a Stripe client, payment configuration and customer session when the
 * fragment is created, and publishes payment state to observers through LiveData fields. onCreate
 * sets communicating to true and then asks the customer session for the current customer.
 * Ephemeral keys are fetched through ClientRetrofitService, and the key provider treats the
 * fragment as a PlanDetailsFragment to reach its paymentViewModel. startPaymentSession builds a
 * PaymentSession whose listener keeps communicating, paymentReady, paymentSessionData and
 * errorEvent consistent with each other. The hosting context must implement Host.
 */
package com.github.fennoza.android.stripe

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import com.quarotec.client.fragment.plans.PlanDetailsFragment
import com.quarotec.client.retrofit.ClientRetrofitService
import com.github.fennoza.android.fragment.BaseFragment
import com.stripe.android.CustomerSession
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.stripe.android.Stripe
import com.stripe.android.StripeError
import com.stripe.android.view.BillingAddressFields
import androidx.lifecycle.MutableLiveData
import shared.android.ui.core.R
import app.res.drawable.getFragmentString
import app.binding.list.TrackedLiveData
import app.stripe.payment.CustomerSessionListener
import app.account.EphemeralKeyResultHandler
import app.util.updateValue

abstract class StripeFragment : BaseFragment() {
    lateinit var stripe: Stripe

    data class StripeFragmentError(
        var errorCode: Int? = null,
        var errorMessage: String? = null,
        var stripeError: StripeError? = null,
        var exception: Exception? = null,
    ) {
        /**
         * An explicit errorMessage wins; otherwise the Stripe error's message is used, then the
         * exception's. For example, StripeFragmentError(stripeError = e) takes e.message.
         */
        init {
            errorMessage = errorMessage ?:
                    stripeError?.message ?:
                    exception?.message
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same publishable key string feeds both the Stripe client and PaymentConfiguration.
        stripe = Stripe(context!!, getFragmentString(R.string.stripe_publishable_key))
        PaymentConfiguration.init(context!!, getFragmentString(R.string.stripe_publishable_key))
        // This must run before CustomerSession.getInstance() on the line below, which reads the
        // session created here.
        CustomerSession.initCustomerSession(context!!, ephemeralKeyHandler)
        updateValue(communicating, true)
        CustomerSession.getInstance().retrieveCurrentCustomer(customerRetriever)
    }

    @CallSuper
    override fun onStart() {
        errorEvent.flushPending()
        paymentSessionData.flushPending()
        super.onStart()
    }

    /**
     * No-op hook that subclasses override; onResume calls it after the superclass has resumed.
     */
    open fun onPostResume() {}

    override fun onResume() {
        super.onResume()
        onPostResume()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rejects any host context that does not implement Host, so the fragment fails as soon as
        // it is attached.
        if (context !is Host) throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    val errorEvent = TrackedLiveData<StripeFragmentError>()
    /**
     * Both flags start false, so observers see "idle, not ready" until a session reports
     * otherwise.
     */
    val communicating: MutableLiveData<Boolean> = MutableLiveData(false)
    val paymentReady: MutableLiveData<Boolean> = MutableLiveData(false)
    val paymentSessionData = TrackedLiveData<PaymentSessionData>()

    private val ephemeralKeyHandler = object: EphemeralKeyProvider {
        override fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {
            val viewModel = (this@StripeFragment as PlanDetailsFragment).paymentViewModel
            updateValue(viewModel.loading, true)
            ClientRetrofitService.getStripeEphemeralKeys(
                EphemeralKeyResultHandler(viewModel) { json ->
                    keyUpdateListener.onKeyUpdate(json)
                }
            )
        }
    }

    /**
     * Lazy, so the listener is built on first use, which is the retrieval call in onCreate.
     */
    private val customerRetriever by lazy { CustomerSessionListener(this) }

    /**
     * Built once and shared by every session that startPaymentSession creates: no shipping info,
     * no shipping methods, no billing address fields.
     */
    private val sessionConfig by lazy {
        PaymentSessionConfig.Builder()
            .setShippingInfoRequired(false)
            .setShippingMethodsRequired(false)
            .setBillingAddressFields(BillingAddressFields.None)
            .build()
    }

    val paymentSession = TrackedLiveData<PaymentSession>()

    /**
     * Each call replaces the published session with a new one, passing the shared config. The
     * listener is attached before the cart total is set.
     */
    fun startPaymentSession(cartTotal: Long) {
        paymentSession.value = PaymentSession(this@StripeFragment, sessionConfig).also {
            it.init(sessionListener)
            it.setCartTotal(cartTotal)
        }
    }

    private val sessionListener = object : PaymentSession.PaymentSessionListener {
        override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
            // When communication starts, pending data is flushed and readiness is cleared, so
            // observers don't act on a stale ready state.
            if (isCommunicating) {
                paymentSessionData.flushPending()
                updateValue(paymentReady, false)
            }
            updateValue(communicating, isCommunicating)
        }

        // An error resets all three state fields before the error event is emitted with its code
        // and message.
        override fun onError(errorCode: Int, errorMessage: String) {
            paymentSessionData.flushPending()
            updateValue(paymentReady, false)
            updateValue(communicating, false)
            errorEvent.setValue(StripeFragmentError(errorCode, errorMessage))
        }

        override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
            updateValue(communicating, false)
            // A null payment method counts as not ready. Otherwise the data is published, and
            // readiness also requires isPaymentReadyToCharge.
            when (data.paymentMethod) {
                null -> {
                    paymentSessionData.flushPending()
                    updateValue(paymentReady, false)
                }
                else -> {
                    paymentSessionData.value = data
                    updateValue(paymentReady, data.paymentMethod != null && data.isPaymentReadyToCharge)
                }
            }
        }
    }
}
