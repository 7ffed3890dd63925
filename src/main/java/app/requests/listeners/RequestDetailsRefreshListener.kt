package app.requests.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarotec.client.fragment.requests.RequestDetailsFragment

class RequestDetailsRefreshListener(private val owner: RequestDetailsFragment.ToolbarProvider) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.fragment.statusFilter.setLoading(true)
        // Loading is switched off only from this callback; if it never runs, the indicator stays
        // on.
        owner.fragment.viewModel.loadCheckRequest { owner.fragment.statusFilter.setLoading(false) }
    }
}
