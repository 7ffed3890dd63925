package app.explore.listeners

import com.quarotec.client.fragment.explore.ExploreFragment
import com.github.fennoza.android.view.SwipeRefreshReversedLayout

class ExploreRefreshListener(private val owner: ExploreFragment) : SwipeRefreshReversedLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.isRefreshing.set(true)
        // isRefreshing is cleared only when refreshListings invokes this callback.
        owner.refreshListings { owner.isRefreshing.set(false) }
    }
}
