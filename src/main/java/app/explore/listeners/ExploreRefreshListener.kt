package app.explore.listeners

import com.quarotec.client.fragment.explore.BrandAdapterProvider
import com.github.fennoza.android.view.SwipeRefreshReversedLayout

class ExploreRefreshListener(private val owner: BrandAdapterProvider) : SwipeRefreshReversedLayout.g {

    override fun a() {
        owner.fragment.isBrandsRefreshing.a(true)
        // isBrandsRefreshing is cleared only when loadBrands invokes this callback.
        owner.fragment.loadBrands { owner.fragment.isBrandsRefreshing.a(false) }
    }
}
