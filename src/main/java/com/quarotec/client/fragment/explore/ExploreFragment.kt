/*
 * Shows a list of listing requests from an activity-scoped ListingViewModel, with click handlers
 * that open the details, brands and search screens. onCreate loads the check total and the first
 * page, and the adapter binds to the view model's requests. Subclasses change which requests load
 * by overriding fetchListings, refreshListings and isSearch, and can run code after onResume
 * through the onPostResume hook. The adapter and listeners are lazy, so they are built only after
 * construction, once subclass overrides such as isSearch have their values.
 */
package com.quarotec.client.fragment.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.binding.list.BindingListAdapter
import app.binding.list.FullSpanHeaderAdapter
import app.account.ListingViewModel
import app.explore.listeners.ExploreRefreshListener
import app.explore.listeners.ExploreSwipeListener
import app.explore.listeners.ListingIdMapper
import app.catalog.CatalogViewModel
import app.util.navigate
import app.util.setValueUnlessEqual
import com.quarotec.client.BR
import com.quarotec.client.R
import com.quarotec.client.retrofit.model.ListingRequest
import com.github.fennoza.android.fragment.BaseFragment
import androidx.databinding.ObservableBoolean

open class ExploreFragment : BaseFragment() {

    val brandViewModel by activityViewModels<CatalogViewModel>()
    val listingViewModel by activityViewModels<ListingViewModel>()
    /**
     * Lazy because it reads listingClickHandler and isSearch, which are declared later or
     * overridden in subclasses and would not be set during construction.
     */
    val listingAdapter by lazy {
        FullSpanHeaderAdapter<ListingRequest>(
            owner = this,
            layoutId = R.layout.item_listing,
            liveData = listingViewModel.requests,
            variableId = BR.item,
            itemClickCallback = listingClickHandler, // onClickListener
            headerLayoutId = R.layout.item_listing__header,
            bindingVars = mapOf(BR.handler to isSearch, BR.viewModel to listingViewModel),
            itemIdSelector = ListingIdMapper
        )
    }
    val listingClickHandler = BindingListAdapter.createCallback<ListingRequest> {
        // The selected request goes into the activity-scoped view model before navigating, so
        // fragments sharing that scope can read it.
        listingViewModel.listing setValueUnlessEqual it
        navigate(R.id.exploreDetailsFragment)
    }
    val brandsClickListener = View.OnClickListener {
        val navArgs = bundleOf("navigateUp" to true)
        navigate(R.id.brandsFragment, navArgs, null)
    }
    val searchClickListener = View.OnClickListener {
        navigate(R.id.exploreSearchFragment)
    }

    val isLoading = ObservableBoolean(false)
    val brandsDelegate by lazy { ExploreSwipeListener(this) }

    val isRefreshing = ObservableBoolean(false)
    val dataSource by lazy { ExploreRefreshListener(this) }

    /**
     * Passed as BR.handler both to the adapter's header and item bindings and to the fragment
     * layout.
     */
    open val isSearch: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so loading can start as the fragment is created.
        listingViewModel.loadCheckRequestTotal()
        fetchListings()
    }

    open fun fetchListings(
        onCompletion: (() -> Unit)? = null
    ) {
        // Null q and brandId request the unfiltered listing.
        listingViewModel.loadRequestsPage(q = null, brandId = null, onCompletion = onCompletion)
    }

    open fun refreshListings(
        onCompletion: (() -> Unit)?
    ) {
        // Uses appendRequestsPage with the same null filters, unlike fetchListings, which calls
        // loadRequestsPage.
        listingViewModel.appendRequestsPage(q = null, brandId = null, onCompletion = onCompletion)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateBindingLayout(R.layout.fragment_explore, container, false) {
        it.setVariable(BR.brandViewModel, brandViewModel)
        it.setVariable(BR.viewModel, listingViewModel)
        it.setVariable(BR.handler, isSearch)
    }


    open fun onPostResume() {}

    /**
     * The hook runs after super.onResume, so overrides see a resumed fragment.
     */
    override fun onResume() {
        super.onResume()
        onPostResume()
    }
}
