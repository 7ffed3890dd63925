package app.navigation.owners

import com.quarotec.client.fragment.request.RequestInputFragment
import com.quarotec.common.retrofit.model.AssetImage

class ImagePickedHandler(val owner: RequestHolder) : Function1<AssetImage, Unit> {

    override fun invoke(p1: AssetImage) {
        with(owner.parent.host) {
            val block = RequestImageAdder(this@ImagePickedHandler, p1)
            // The image is added by posting a queued remarks-saving action that wraps the host and
            // the adder, not by editing the request directly.
            requestViewModel.actionQueue.post(RequestInputFragment.RemarksSavingAction(this, block))
        }
    }
}
