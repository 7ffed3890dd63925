/*
 * Handles a reversed swipe refresh on the details screen. It reloads the listing, marks loading,
 * and requests comments from the server. A CommentsMergeHandler merges the comments into the view
 * model. isCommenting stays true until that handler runs the onLoaded callback.
 */
package app.explore.listeners

import app.account.CommentsMergeHandler
import app.util.CommonUtils
import com.quarotec.client.fragment.explore.ExploreDetailsFragment
import com.quarotec.client.retrofit.ClientRetrofitService
import com.github.fennoza.android.view.SwipeRefreshReversedLayout

class ExploreDetailsCommentsRefresh(private val owner: ExploreDetailsFragment) : SwipeRefreshReversedLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.isCommenting.set(true)
        owner.viewModel.loadListing()
        // The listing must already hold a value here, because its id is read with !! and throws
        // otherwise.
        val viewModel = owner.viewModel
        val onLoaded: () -> Unit = { owner.isCommenting.set(false) }
        viewModel.loading.setValue(true)
        // Passes the number of comments already loaded, if any
        ClientRetrofitService.getListingRequestComments(
                viewModel.listing.value!!.id,
                viewModel.comments.value?.size,
                CommentsMergeHandler(viewModel, onLoaded)
        )
    }
}
