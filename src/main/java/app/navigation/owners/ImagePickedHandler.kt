package app.navigation.owners

import com.quarotec.client.fragment.request.RequestInputFragment
import com.quarotec.common.retrofit.model.AssetImage

class ImagePickedHandler(val owner: RequestInputFragment, val captured: Int) : Function1<AssetImage, Unit> {

    override fun invoke(p1: AssetImage) {
        with(owner) {
            val block = RequestImageAdder(this@ImagePickedHandler, p1)
            // The image is added after the remarks are copied into the request.
            withCheckRequest(block)
        }
    }
}
