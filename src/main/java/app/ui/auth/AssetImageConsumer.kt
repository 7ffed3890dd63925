package app.ui.auth

import com.quarotec.common.retrofit.model.AssetImage
import com.quarotec.client.fragment.landing.SignUpFragment

class AssetImageConsumer(
    val owner: SignUpFragment
) : (AssetImage) -> Unit {

    /**
     * Each AssetImage received starts a new payment session from its url.
     */
    override fun invoke(it: AssetImage) {
        owner.stripe.startPaymentSession(it.url)
    }

}
