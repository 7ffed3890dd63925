/*
 * Keeps the details image list in step with the full-screen viewer by scrolling to the image now
 * shown.
 */
package app.explore.listeners

import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.quarotec.client.fragment.explore.ExploreDetailsFragment

class ExploreScrollHandler(private val owner: ExploreDetailsFragment) : OnImageChangeListener {

    override fun onImageChange(position: Int) {
        // Nothing scrolls if no RecyclerView or layout manager is attached.
        owner.imageAdapter.recyclerView?.layoutManager?.scrollToPosition(position)
    }
}
