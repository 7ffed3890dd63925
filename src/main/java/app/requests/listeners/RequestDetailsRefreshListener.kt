/*
 * On swipe, marks the fragment's loadingState as loading, asks its view model to reload the check
 * request, and clears the state in the completion callback.
 */
package app.requests.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarotec.client.fragment.requests.RequestDetailsFragment

class RequestDetailsRefreshListener(private val owner: RequestDetailsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.loadingState.set(true)
        owner.viewModel.loadCheckRequest { owner.loadingState.set(false) }
    }
}
