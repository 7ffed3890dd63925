/*
 * Runs the checkout screen for a selected plan: it handles discount-code entry, Stripe
 * payment-method selection, payment confirmation and order placement. On activity creation it sets
 * up observers for discount errors, Stripe errors and payment-session data, then starts a payment
 * session for the selected plan's price. Order state lives in paymentViewModel, which is shared
 * across the navigation graph. confirmPaymentIntent and payment selection each register a result
 * listener on the host before they start the Stripe step whose result it handles.
 */
package com.quarotec.client.fragment.plans

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.navGraphViewModels
import com.afollestad.materialdialogs.customview.customView
import com.quarotec.client.R
import com.quarotec.client.retrofit.ClientRetrofitService
import com.quarotec.common.retrofit.model.DiscountCode
import com.github.fennoza.android.stripe.StripeFragment
import com.stripe.android.model.ConfirmPaymentIntentParams
import app.account.AccountViewModel
import app.account.DiscountCallback
import app.account.OrderViewModel
import app.navigation.refs.DiscountCodeErrorHandler
import app.navigation.refs.PaymentConfirmBinder
import app.navigation.refs.PaymentMethodDialogBuilder
import app.navigation.refs.PaymentSessionHandler
import app.navigation.refs.PopToHomeOptions
import app.navigation.refs.StripeErrorHandler
import app.res.drawable.getFragmentString
import app.util.hideKeyboard
import app.stripe.payment.PaymentIntentResultCallback
import app.stripe.payment.PaymentSessionResultHandler
import app.stripe.payment.PaymentStatusHandler
import app.stripe.payment.StripeResultHandler
import app.util.bottomSheet
import app.util.CommonUtils
import app.util.observeData
import app.util.setValueUnlessEqual
import app.util.nullIfFalsy
import kotlinx.android.synthetic.main.fragment_plan_details.*

open class PlanDetailsFragment : StripeFragment() {

    val detailsViewModel by activityViewModels<AccountViewModel>()

    // Scoped to the navigation graph, so the selected plan, discount code and loading flag are
    // shared with other fragments in that graph and outlive this fragment.
    val paymentViewModel by navGraphViewModels<OrderViewModel>(R.id.nav_graph)

    val discountCodeLiveData = MutableLiveData<String>()
    val drawableLiveData = MutableLiveData<Drawable>()

    // Reads the field fresh on every access: the trimmed text passed through nullIfFalsy, where
    // null means no code was entered.
    private val enteredCode: String?
        get() = text_code.text.toString().trim().nullIfFalsy()

    // Created lazily on first use, then reused by showProgressListener and by the
    // payment-selection callback.
    val progressDialog by lazy {
        bottomSheet(block = PaymentMethodDialogBuilder(this@PlanDetailsFragment))
    }

    val showProgressListener = View.OnClickListener { progressDialog.show() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBindingLayout(R.layout.fragment_plan_details, container, false) {
        it.setVariable(27, paymentViewModel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeData(paymentViewModel.errorEvent, DiscountCodeErrorHandler(this))
        observeData(errorEvent, StripeErrorHandler(this))
        observeData(paymentSessionData, PaymentSessionHandler(this))
        // A payment session starts only if a plan is already selected; its price() converted to
        // Long is the amount passed in.
        paymentViewModel.selectedPlan.value?.let {
            startPaymentSession(it.price().toLong())
        }
    }

    val clearCodeClickListener = View.OnClickListener {
        // Resets both the view model value and the text field, so the two stay in agreement.
        paymentViewModel.discountCode.setValueUnlessEqual(null)
        text_code.setText("")
    }

    val applyCodeClickListener = View.OnClickListener {
        hideKeyboard(requireView().rootView)
        // With no code entered, an empty DiscountCode is set locally and no request is made;
        // otherwise loading is raised first and DiscountCallback delivers the server result into
        // the view model.
        if (enteredCode == null) {
            paymentViewModel.discountCode.setValueUnlessEqual(DiscountCode())
        } else {
            val viewModel = paymentViewModel
            val code = enteredCode!!
            viewModel.loading.setValueUnlessEqual(true)
            ClientRetrofitService.getDiscountCode(code, DiscountCallback(viewModel))
        }
    }

    val purchaseClickListener = View.OnClickListener {
        // Navigation happens only inside placeOrder's callback; the order goes under the key
        // "planOrder", which PlanPurchasedFragment reads in onCreate.
        paymentViewModel.placeOrder { order ->
            CommonUtils.navigate(
                this,
                R.id.planPurchasedFragment,
                bundleOf(
                    "planOrder" to order
                ),
                PopToHomeOptions
            )
        }
    }

    val paymentSelectionClickListener = View.OnClickListener {
        // The progress dialog is shown through the result handler once selection returns, not when
        // the listener fires.
        presentPaymentSelection {
            progressDialog.show()
        }
    }

    val termsDialogClickListener = View.OnClickListener {
        bottomSheet {
            customView(
                view = inflateBindingLayout(
                    R.layout.layout_dialog,
                    block = PaymentConfirmBinder(this@PlanDetailsFragment, this)
                )
            )
        }.show()
    }

    val termsClickListener = View.OnClickListener {
        openUrl(getFragmentString(R.string.url_tos))
    }

    override fun onDestroy() {
        // The discount code sits in the nav-graph-scoped model, so it is cleared here to keep it
        // from carrying over to a later visit.
        paymentViewModel.discountCode.setValueUnlessEqual(null)
        super.onDestroy()
    }

    private fun presentPaymentSelection(action: () -> Unit) {
        // Registered before presenting the selection UI so the handler is already in place when
        // the result comes back.
        host!!.addResultListener(PaymentSessionResultHandler(this, action))
        paymentSession.value!!.presentPaymentMethodSelection()
    }

    fun confirmPaymentIntent(stripeClientSecret: String, onSuccess: () -> Unit) {
        // Needs a payment method already chosen in the session data; its id and the client secret
        // identify the intent to confirm.
        val params = ConfirmPaymentIntentParams.createWithPaymentMethodId(
            paymentSessionData.value!!.paymentMethod!!.id!!, stripeClientSecret
        )
        val resultCallback =
            PaymentIntentResultCallback(
                this, PaymentStatusHandler(this, onSuccess)
            )
        // the payment result comes back through the host's activity results
        host!!.addResultListener(StripeResultHandler(this, resultCallback))
        // Set before confirmPayment starts, so the communicating state is already raised when the
        // confirmation flow begins.
        communicating.setValueUnlessEqual(true)
        stripe.confirmPayment(activity!!, params)
    }

}
