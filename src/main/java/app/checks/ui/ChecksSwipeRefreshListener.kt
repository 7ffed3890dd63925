package app.checks.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarotec.client.fragment.check.ChecksFragment

/** Pull to refresh: reloads the selected tab with the current query. */
class ChecksSwipeRefreshListener(private val fragment: ChecksFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.isPendingLoading.set(true)
        fragment.viewModel.loadCheckRequests(ChecksFragment.status.value!!, fragment.searchQuery) {
            fragment.isPendingLoading.set(false)
        }
    }
}
