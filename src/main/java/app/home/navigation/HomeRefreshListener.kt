package app.home.navigation

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarotec.client.fragment.home.CarouselAdapterFactory

class HomeRefreshListener(private val owner: CarouselAdapterFactory) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.fragment.pauseFlag.set(true)
        // pauseFlag (the refreshing state) is cleared only when fetchMe invokes this callback.
        owner.fragment.sharedViewModel.fetchMe { owner.fragment.pauseFlag.set(false) }
    }
}
