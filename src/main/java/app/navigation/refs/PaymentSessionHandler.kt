/*
 * Turns a payment session update into the card display on the plan-details fragment. It resolves
 * the card brand, then either posts a label and an icon, or clears both and raises an
 * unsupported-card error.
 */
package app.navigation.refs

import app.stripe.card.CardBrand
import app.util.CommonUtils
import com.quarotec.client.fragment.plans.PlanDetailsFragment
import com.quarotec.common.retrofit.RetrofitResult
import com.stripe.android.PaymentSessionData

class PaymentSessionHandler(val fragment: PlanDetailsFragment) : Function1<PaymentSessionData, Unit> {

    override fun invoke(p1: PaymentSessionData) {
        val brand = p1.paymentMethod?.card?.brand
        // A missing brand, or one not found in cardsByName after lowercasing, becomes UNKNOWN.
        val cardBrand = if (brand != null) CardBrand.cardsByName[brand.toLowerCase()] ?: CardBrand.UNKNOWN else CardBrand.UNKNOWN
        // Only the brands at ordinals 5, 6 and 8 are accepted for payment
        when (cardBrand.ordinal) {
            0, 1, 2, 3, 4, 7 -> {
                fragment.discountCodeLiveData.setValue(null)
                fragment.drawableLiveData.setValue(null)
                // The message names the raw brand string when there is one, otherwise the resolved
                // brand's title.
                fragment.paymentViewModel.errorEvent.setValue(RetrofitResult.Error(Exception("Unsupported card type ${brand ?: cardBrand.title}.")))
            }
            5, 6, 8 -> {
                // The label is the title, a space and last4; for example, title T with last4 1234
                // gives "T 1234".
                fragment.discountCodeLiveData.setValue("${cardBrand.title} ${p1.paymentMethod!!.card!!.last4}")
                val drawable = fragment.nonNullResources.getDrawable(cardBrand.iconResId)
                fragment.drawableLiveData.setValue(drawable)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
