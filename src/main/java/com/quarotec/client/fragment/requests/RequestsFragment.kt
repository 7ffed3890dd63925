/*
 * Shows the account's check requests in a list, loads them from ClientRetrofitService into the
 * shared AccountViewModel, and lets the user switch between pending and completed status filters.
 * Each fetch reads the current statusFilter, so a filter click stores the new list first and then
 * fetches. Tapping an item publishes it to the view model and navigates according to its status.
 * Looked-up views are cached and cleared when the view is destroyed.
 */
package com.quarotec.client.fragment.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountViewModel
import app.account.CheckRequestsPageHandler
import app.requests.listeners.CheckRequestIdMapper
import app.requests.listeners.RequestsRefreshListener
import app.requests.listeners.RequestsReloadListener
import app.binding.list.BindingListAdapter
import app.onesignal.NotificationReceiver
import com.quarotec.client.BR
import com.quarotec.client.R
import com.quarotec.client.retrofit.ClientRetrofitService
import com.quarotec.common.retrofit.enums.RequestStatus
import com.quarotec.common.retrofit.model.CheckRequest
import com.github.fennoza.android.fragment.BaseFragment
import app.util.navigate
import app.util.setValueUnlessEqual

class RequestsFragment : BaseFragment() {

    /**
     * Null until a filter button is tapped, so early fetches send no status; only the first two
     * entries are ever sent.
     */
    val statusFilter = MutableLiveData<List<RequestStatus>>()

    val pendingStatuses = listOf(
        RequestStatus.CHECKER_CHECK_PENDING,
        RequestStatus.ADDITIONAL_PHOTO_PENDING
    )
    /**
     * One status only, so the second status argument of the request becomes null.
     */
    val completedStatuses = listOf(
        RequestStatus.CHECKER_CHECK_COMPLETED
    )

    val loadingMore = ObservableBoolean(false)
    val refreshing = ObservableBoolean(false)

    val viewModel by activityViewModels<AccountViewModel>()
    val loadMoreListener = lazy { RequestsRefreshListener(this) }
    /**
     * Any notification this receiver gets refetches with the current filter; cardItem exposes it.
     */
    private val backPressCallback: NotificationReceiver.ReceiverCallback = NotificationReceiver.create { _ ->
        fetchCheckRequests()
    }
    val refreshListener = lazy { RequestsReloadListener(this) }

    val onPendingFilterClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // The filter is stored before fetching because the fetch reads it; the scroll back to
            // the top is handed over as onDone, not run right away.
            statusFilter.setValueUnlessEqual(pendingStatuses)
            fetchCheckRequests {
                val list = getCachedView(R.id.list_requests) as RecyclerView?
                if (list != null) {
                    list.smoothScrollToPosition(0)
                }
            }
        }
    }

    val onCompletedFilterClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            statusFilter.setValueUnlessEqual(completedStatuses)
            fetchCheckRequests {
                val list = getCachedView(R.id.list_requests) as RecyclerView?
                if (list != null) {
                    list.smoothScrollToPosition(0)
                }
            }
        }
    }

    private val onRequestClick: BindingListAdapter.ItemCallback<CheckRequest> = BindingListAdapter.createCallback { item ->
        viewModel.requestEvent.setValueUnlessEqual(item)
        // The item is published to the shared view model before navigating; requests awaiting an
        // extra photo open the request graph, every other status opens the details screen.
        if (item.status == RequestStatus.ADDITIONAL_PHOTO_PENDING) {
            navigate(R.id.action_requestsFragment_to_nav_graph_request)
        } else {
            navigate(R.id.action_requestsFragment_to_requestDetailsFragment)
        }
    }

    /**
     * Built on first access; binds each entry of viewModel.requests to item_request through
     * BR.item, with CheckRequestIdMapper as the item id selector.
     */
    val adapter = lazy {
        BindingListAdapter(
            this,
            R.layout.item_request,
            viewModel.requests,
            BR.item,
            onRequestClick,
            itemIdSelector = CheckRequestIdMapper
        )
    }

    // Backing field for a View cache
    private var viewCache: HashMap<Int, View>? = null

    override val cardItem: NotificationReceiver.ReceiverCallback
        get() = backPressCallback


    /**
     * Gets a cached [View] associated with this fragment for the specified [viewId].
     */
    fun getCachedView(@IdRes viewId: Int) : View? {
        if (viewCache == null) viewCache = hashMapOf()
        // A hit returns the stored view; a miss falls back to findViewById and stores only
        // non-null results, so a lookup while no view exists returns null and caches nothing.
        return viewCache?.get(viewId) ?: view?.findViewById<View>(viewId)?.also {
            viewCache?.set(viewId, it)
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloads with the current filter every time the fragment resumes.
        fetchCheckRequests(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBindingLayout(
            R.layout.fragment_requests,
            parent,
            false
        ) {
            it.setVariable(BR.viewModel, viewModel)
        }
    }

    /**
     * Updates the check requests displayed to the user
     */
    fun fetchCheckRequests(onDone: (() -> Unit)? = null) {
        val viewModel = viewModel
        // Set before the request starts; nothing in this method clears it.
        viewModel.loading.setValueUnlessEqual(true)
        // Example: with pendingStatuses the call gets CHECKER_CHECK_PENDING and
        // ADDITIONAL_PHOTO_PENDING; with completedStatuses it gets CHECKER_CHECK_COMPLETED and
        // null.
        ClientRetrofitService.getCheckRequests(
            statusFilter.value?.getOrNull(0),
            statusFilter.value?.getOrNull(1),
            callback = CheckRequestsPageHandler(
                viewModel = viewModel,
                onDone = onDone
            )
        )
    }

    /**
     * Clears the cached views.
     */
    fun onPostResume() {
        //Clear view cache when no view instances exist.
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy; clearing them stops getCachedView from
        // returning them once a new view is created.
        onPostResume()
    }
}
