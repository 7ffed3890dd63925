/*
 * Returns a listing's images, or an empty list when they are null, so callers never get null.
 */
package app.explore.listeners

import com.quarotec.client.retrofit.model.ListingRequest
import com.quarotec.common.retrofit.model.RequestImage

object ListingImagesSelector: (ListingRequest) -> List<RequestImage> {

    override fun invoke(listing: ListingRequest): List<RequestImage> {
        return listing.images.orEmpty()
    }
}
