/*
 * Passes a picked image's url to the request view model reached through owner.parent.host.
 */
package app.dialog

import com.quarotec.common.retrofit.model.AssetImage

class ImageUrlHandler(val owner: ErrorHolder) : Function1<AssetImage, Unit> {

    override fun invoke(p1: AssetImage) {
        owner.parent.host.requestViewModel.setImageUrl(p1.url)
    }
}
