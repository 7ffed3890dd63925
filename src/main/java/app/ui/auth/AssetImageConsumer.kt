package app.ui.auth

import com.quarotec.common.retrofit.model.AssetImage
import com.quarotec.client.fragment.landing.SignUpFragment

class AssetImageConsumer(
    val owner: SignUpFragment
) : (AssetImage) -> Unit {

    /**
     * Each AssetImage received becomes the avatar shown and sent with the sign-up.
     */
    override fun invoke(it: AssetImage) {
        owner.avatarUrl.set(it.url)
    }

}
