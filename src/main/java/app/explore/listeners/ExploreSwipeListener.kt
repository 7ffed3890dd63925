package app.explore.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarotec.client.fragment.explore.ListingsProvider

class ExploreSwipeListener(private val owner: ListingsProvider) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.fragment.isListingsRefreshing.a(true)
        // isListingsRefreshing is cleared only when loadListings invokes this callback.
        owner.fragment.loadListings { owner.fragment.isListingsRefreshing.a(false) }
    }
}
