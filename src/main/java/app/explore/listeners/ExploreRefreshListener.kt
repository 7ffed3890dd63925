package app.explore.listeners

import com.quarotec.client.fragment.explore.BrandAdapterProvider
import com.github.fennoza.android.view.SwipeRefreshReversedLayout

class ExploreRefreshListener(private val owner: BrandAdapterProvider) : SwipeRefreshReversedLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.fragment.isBrandsRefreshing.a(true)
        // isBrandsRefreshing is cleared only when loadBrands invokes this callback.
        owner.fragment.loadBrands { owner.fragment.isBrandsRefreshing.a(false) }
    }
}
