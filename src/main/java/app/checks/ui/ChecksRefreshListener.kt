/*
 * Pages the checks list. Each reversed swipe asks for the requests after the ones already held and
 * merges the answer into the view model.
 */
package app.checks.ui

import app.util.setValueUnlessEqual
import app.util.updateValue
import com.github.fennoza.android.view.SwipeRefreshReversedLayout
import com.quarotec.client.fragment.check.ChecksFragment
import com.quarotec.client.retrofit.CheckerRetrofitService
import com.quarotec.common.retrofit.RetrofitResult

/** Reversed swipe at the list's end: loads the next page (offset = requests shown) and appends it. */
class ChecksRefreshListener(private val fragment: ChecksFragment) : SwipeRefreshReversedLayout.OnRefreshListener {
    override fun onRefresh() {
        val viewModel = fragment.viewModel
        // The flag stays set from the request until its callback, on success and on error alike.
        fragment.isCompletedLoading.set(true)
        // A null checks list sends a null offset. The selected status must be set, or the !!
        // throws.
        CheckerRetrofitService.getCheckRequests(ChecksFragment.status.value!!, fragment.searchQuery, viewModel.checks.value?.size) { result ->
            fragment.isCompletedLoading.set(false)
            when (result) {
                is RetrofitResult.Success -> {
                    // checksPage keeps the latest page response, while checks keeps all items
                    // gathered so far.
                    viewModel.checksPage.setValueUnlessEqual(result.data)
                    // distinctBy keeps the first item for each id, so an item already shown keeps
                    // its old copy. For example, held ids [1, 2] plus page [2, 3] give [1, 2, 3].
                    viewModel.checks.updateValue { (this + result.data.data).distinctBy { it.id } }
                }
                is RetrofitResult.Error -> viewModel.errors.setValue(result)
            }
        }
    }
}
