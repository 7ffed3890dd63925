package app.explore.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarotec.client.fragment.explore.ExploreFragment

class ExploreSwipeListener(private val owner: ExploreFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.isLoading.set(true)
        // isLoading is cleared only when fetchListings invokes this callback.
        owner.fetchListings { owner.isLoading.set(false) }
    }
}
