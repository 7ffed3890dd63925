package app.explore.listeners

import app.account.CommentsMergeHandler
import app.util.CommonUtils
import com.quarotec.client.fragment.explore.ExploreDetailsAdapterFactory
import com.quarotec.client.retrofit.ClientRetrofitService
import com.github.fennoza.android.view.SwipeRefreshReversedLayout

class ExploreDetailsCommentsRefresh(private val owner: ExploreDetailsAdapterFactory) : SwipeRefreshReversedLayout.OnRefreshListener {

    /**
     * viewModel.listing must already hold a value, or the !! throws. When no comments are loaded
     * yet, the count passed is null rather than zero.
     */
    override fun onRefresh() {
        owner.fragment.isCommenting.a(true)
        owner.fragment.viewModel.loadListing()
        val viewModel = owner.fragment.viewModel
        val onLoaded: () -> Unit = { owner.fragment.isCommenting.a(false) }
        viewModel.isLoading.setValue(true)
        // Passes the number of comments already loaded, if any
        ClientRetrofitService.getListingRequestComments(
                viewModel.listing.a()!!.id,
                viewModel.comments.a()?.size,
                CommentsMergeHandler(viewModel, onLoaded)
        )
    }
}
