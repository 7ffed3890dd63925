/*
 * On swipe, shows the refreshing state and reruns the fragment's fetchCheckRequests with a
 * callback that hides it again.
 */
package app.requests.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarotec.client.fragment.requests.RequestsFragment

class RequestsReloadListener(private val owner: RequestsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.refreshing.set(true)
        owner.fetchCheckRequests { owner.refreshing.set(false) }
    }
}
