/*
 * Maps a listing to its id converted to Long.
 */
package app.explore.listeners

import com.quarotec.client.retrofit.model.ListingRequest

object ListingIdMapper: (ListingRequest) -> Long {

    override fun invoke(listing: ListingRequest): Long {
        return listing.id.toLong()
    }
}
