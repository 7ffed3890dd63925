/*
 * Appends a picked image, tagged with the handler's captured value, to a check request.
 */
package app.navigation.owners

import com.quarotec.common.retrofit.model.AssetImage
import com.quarotec.common.retrofit.model.CheckRequest
import com.quarotec.common.retrofit.model.RequestImage

class RequestImageAdder(val owner: ImagePickedHandler, val image: AssetImage) : Function1<CheckRequest, Unit> {

    override fun invoke(p1: CheckRequest) {
        val images = p1.images ?: emptyList()
        // Builds a new list, so the previous list object is replaced rather than mutated, and a
        // null list starts out empty.
        val newImages = images.toMutableList()
        newImages += RequestImage(owner.captured, image)
        p1.images = newImages
    }
}
