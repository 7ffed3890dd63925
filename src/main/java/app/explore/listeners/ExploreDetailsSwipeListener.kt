/*
 * Handles a swipe refresh on the details screen. It sets isLiking, reloads the listing and its
 * comments, and clears the flag only when loadComments calls back.
 */
package app.explore.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarotec.client.fragment.explore.ExploreDetailsFragment

class ExploreDetailsSwipeListener(private val owner: ExploreDetailsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.isLiking.set(true)
        owner.viewModel.loadListing()
        owner.viewModel.loadComments { owner.isLiking.set(false) }
    }
}
