/*
 * Swipe-to-load-more listener for the requests list. It marks the fragment as loading more and
 * sets the view model's loading flag. It then sends the request with a RequestsResultHandler,
 * which gets the view model and a callback that clears loadingMore.
 */
package app.requests.listeners

import app.account.RequestsResultHandler
import app.util.CommonUtils.setValueUnlessEqual
import com.quarotec.client.fragment.requests.RequestsFragment
import com.quarotec.client.retrofit.ClientRetrofitService
import com.github.fennoza.android.view.SwipeRefreshReversedLayout

/**
 * Fetches further check requests for the first two selected statuses, offset by the number
 * of requests already loaded.
 */
class RequestsRefreshListener(private val owner: RequestsFragment) : SwipeRefreshReversedLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.loadingMore.set(true)
        val fragment = owner
        val onDone: () -> Unit = { owner.loadingMore.set(false) }
        val viewModel = fragment.viewModel
        // getOrNull yields null when statusFilter has no value or too few entries, so a filter of
        // [A] sends A and null.
        val status = fragment.statusFilter.value?.getOrNull(0)
        val secondStatus = fragment.statusFilter.value?.getOrNull(1)
        setValueUnlessEqual(viewModel.loading, true)
        // With no loaded list the offset is null.
        ClientRetrofitService.getCheckRequests(status, secondStatus, viewModel.requests.value?.size, RequestsResultHandler(viewModel, onDone))
    }
}
