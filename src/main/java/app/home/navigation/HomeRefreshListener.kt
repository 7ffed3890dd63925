package app.home.navigation

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarotec.client.fragment.home.CarouselAdapterFactory

class HomeRefreshListener(private val owner: CarouselAdapterFactory) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.fragment.isRefreshing.a(true)
        // isRefreshing is cleared only when fetchMe invokes this callback.
        owner.fragment.accountViewModel.value.fetchMe { owner.fragment.isRefreshing.a(false) }
    }
}
