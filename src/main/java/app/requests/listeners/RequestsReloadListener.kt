package app.requests.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarotec.client.fragment.requests.RequestsFragment

class RequestsReloadListener(private val owner: RequestsFragment.ListenerHelperFactory) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.fragment.filterSelected.setLoading(true)
        // The filter indicator is cleared only when fetchCheckRequests runs this callback.
        owner.fragment.fetchCheckRequests { owner.fragment.filterSelected.setLoading(false) }
    }
}
