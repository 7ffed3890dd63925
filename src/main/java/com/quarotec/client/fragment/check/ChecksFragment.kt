/*
 * Shows check requests from the activity-scoped AccountViewModel, filtered by a status held in a
 * companion LiveData that every instance of this fragment shares. The pending and completed click
 * listeners set that status and reload through loadCheckRequests with the current searchQuery,
 * then scroll the list to the top when the load's callback runs. onResume and the notification
 * callback reload with whatever status is current. Tapping an item stores it in checkEvent, then
 * opens the assign sheet for pending requests or moves to the check graph otherwise.
 */
package com.quarotec.client.fragment.check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountViewModel
import app.binding.list.BindingListAdapter
import app.checks.ui.AssignDialogLauncher
import app.checks.ui.ChecksRefreshListener
import app.checks.ui.ChecksSwipeRefreshListener
import app.onesignal.NotificationReceiver
import app.requests.listeners.CheckRequestIdMapper
import app.util.CommonUtils
import app.util.bottomSheet
import androidx.databinding.ObservableBoolean
import carbon.widget.ImageView
import com.quarotec.client.R
import com.quarotec.common.retrofit.enums.RequestStatus
import com.quarotec.common.retrofit.model.CheckRequest
import com.github.fennoza.android.fragment.BaseFragment
import java.util.Collections

open class ChecksFragment : BaseFragment() {

	companion object {
		/**
		 * Lives in the companion, so the chosen status outlasts a recreated fragment; readers use
		 * !! because it starts non-null and is only ever set to enum values here.
		 */
		val status = MutableLiveData(RequestStatus.CHECKER_CHECK_PENDING)
	}

	/**
	 * Passed alongside the status on every loadCheckRequests call in this class.
	 */
	var searchQuery: String? = null

	val viewModel: AccountViewModel by activityViewModels()

	private val itemClickListener = BindingListAdapter.createCallback(CheckRequestClickHandler(this))


	/**
	 * Lazy, so the activity-scoped viewModel is read only once the fragment is attached and the
	 * adapter is first used.
	 */
	val requestAdapter by lazy {
		BindingListAdapter<CheckRequest>(
			this,
			R.layout.item_request,
			viewModel.checks,
			39,
			itemClickListener,
			itemIdSelector = CheckRequestIdMapper,
			bindingVars = Collections.singletonMap(41, true)
		)
	}

	val pendingClickListener = View.OnClickListener {
		CommonUtils.setValueUnlessEqual(status, RequestStatus.CHECKER_CHECK_PENDING)
		// The reload runs even when the status was already pending, so tapping the current tab
		// still refreshes; the view may be gone when the callback fires, hence the null-safe
		// lookup.
		viewModel.loadCheckRequests(status.getValue()!!, searchQuery) {
			val recyclerView = view?.findViewById<RecyclerView>(R.id.list_requests)
			recyclerView?.smoothScrollToPosition(0)
		}
	}
	val completedClickListener = View.OnClickListener {
		CommonUtils.setValueUnlessEqual(status, RequestStatus.CHECKER_CHECK_COMPLETED)
		viewModel.loadCheckRequests(status.getValue()!!, searchQuery) {
			val recyclerView =
				view?.findViewById<RecyclerView>(R.id.list_requests)
			recyclerView?.smoothScrollToPosition(0)
		}
	}

	val isPendingLoading = ObservableBoolean(false)

	/**
	 * The factory is a () -> ChecksSwipeRefreshListener, so lazy builds one listener per fragment
	 * on first access.
	 */
	val pendingRequestsObserver by lazy(ChecksObserverFactory(this))


	val isCompletedLoading = ObservableBoolean(false)

	val completedRequestsObserver by lazy(ChecksAdapterFactory(this))


	/**
	 * Any incoming notification reloads the list with the current status and query; handed out
	 * through cardItem.
	 */
	private val statusCallbacks = NotificationReceiver.create { _ ->
		viewModel.loadCheckRequests(status.getValue()!!, searchQuery)
	}

	override val cardItem: NotificationReceiver.ReceiverCallback
		get() = statusCallbacks

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		//Searchview

		val toolbs = host!!.toolbar!!
		// `host!!` requires the host to be attached when the view is created. `image_end` in
		// the toolbar acts as the search button on this screen.
		val customTitle = toolbs.findViewById<RelativeLayout>(R.id.layout_custom_title)!!
		val search = customTitle.findViewById<ImageView>(R.id.image_end)!!
		search.setOnClickListener {
			CommonUtils.navigate(this, R.id.action_checksFragment_to_checkSearchFragment)
		}



		return inflateBindingLayout(R.layout.fragment_checks, container, false) {
			it.setVariable(27, viewModel)
		}
	}

	override fun onResume() {
		super.onResume()
		// Reloads every time the fragment comes back to the foreground, with the status that may
		// have been changed by the tabs.
		viewModel.loadCheckRequests(status.getValue()!!, searchQuery)
	}


	private class ChecksObserverFactory(
		private val fragment: ChecksFragment,
	) : (() -> ChecksSwipeRefreshListener) {
		override fun invoke(): ChecksSwipeRefreshListener {
			return ChecksSwipeRefreshListener(fragment)
		}
	}

	private class ChecksAdapterFactory(
		private val fragment: ChecksFragment,
	) : (() -> ChecksRefreshListener) {
		override fun invoke(): ChecksRefreshListener {
			return ChecksRefreshListener(fragment)
		}
	}

	private class CheckRequestClickHandler(
		private val fragment: ChecksFragment,
	) : ((CheckRequest) -> Unit) {
		override fun invoke(request: CheckRequest) {
			// Set before branching, so the selected request is already in the view model when
			// either the sheet or the check graph opens.
			CommonUtils.setValueUnlessEqual(fragment.viewModel.checkEvent, request)
			if (request.status == RequestStatus.CHECKER_CHECK_PENDING) {
				fragment.bottomSheet(block = AssignDialogLauncher(fragment)).show()
			} else {
				CommonUtils.navigate(fragment, R.id.nav_graph_check)
			}
		}
	}
}
