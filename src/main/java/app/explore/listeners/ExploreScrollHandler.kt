package app.explore.listeners

import app.viewer.listeners.ViewerPositionListener
import com.quarotec.client.fragment.explore.ExploreDetailsImageViewerFactory

class ExploreScrollHandler(private val owner: ExploreDetailsImageViewerFactory) : ViewerPositionListener {

    override fun onPositionChanged(position: Int) {
        // Does nothing when the adapter has no RecyclerView or no layout manager.
        owner.fragment.imageAdapter.value.recyclerView?.layoutManager?.i(position)
    }
}
