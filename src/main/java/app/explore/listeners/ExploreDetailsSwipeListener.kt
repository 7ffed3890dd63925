package app.explore.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarotec.client.fragment.explore.ExploreDetailsCommentFactory

class ExploreDetailsSwipeListener(private val owner: ExploreDetailsCommentFactory) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.fragment.isLiking.a(true)
        owner.fragment.viewModel.loadListing()
        // isLiking is reset only through this callback; loadListing gets no completion callback
        // here.
        owner.fragment.viewModel.loadComments { owner.fragment.isLiking.a(false) }
    }
}
