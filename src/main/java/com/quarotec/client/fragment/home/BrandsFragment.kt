/*
 * Lists brands using a sectioned adapter whose rows bind item_brand and whose two section headers
 * bind the popular and all strings. Brand data comes from the activity-scoped catalog view model
 * and is reselected through BrandListMapper against the view lifecycle. Row clicks go to a
 * BrandClickHandler given this fragment. The adapter is built lazily through viewLazy and reads
 * viewLifecycleOwner, so it must only be touched while the fragment has a view.
 */
package com.quarotec.client.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.quarotec.client.R
import app.util.reselect
import app.util.viewLazy
import app.catalog.CatalogViewModel
import com.github.fennoza.android.fragment.BaseFragment
import app.res.drawable.getFragmentString
import app.binding.list.FullSpanSectionAdapter
import app.binding.list.LambdaSectionCallback
import app.home.navigation.BrandClickHandler
import app.home.navigation.BrandIdMapper
import app.home.navigation.BrandListMapper
import app.home.navigation.BrandsFragmentArgs

class BrandsFragment : BaseFragment(), BrandsAdapterFactory {

    /**
     * Meets BrandsAdapterFactory by handing back this fragment itself.
     */
    override val fragment get() = this

    val navArgs by navArgs<BrandsFragmentArgs>()

    /**
     * This is scoped to the activity, so it is the same CatalogViewModel instance that
     * HomeFragment binds in that activity.
     */
    val brandViewModel by activityViewModels<CatalogViewModel>()

    val brandItems = viewLazy {

        // Groups show only when the showGroups argument is set and navigateUp is not; for example,
        // showGroups=true with navigateUp=true gives false. The same flag goes to the mapper and
        // to the item binding, so the list shape and the row layout agree.
        val showGroups = navArgs.showGroups && !navArgs.navigateUp

        FullSpanSectionAdapter(
            owner = viewLifecycleOwner,
            layoutId = R.layout.item_brand,
            variableId = 3,
            liveData = brandViewModel.loadBrands().reselect(
                owner = viewLifecycleOwner,
                mapper = BrandListMapper(this, showGroups),
            ),
            itemClickCallback = LambdaSectionCallback(BrandClickHandler(this)),
            // keys are data binding variable ids
            bindingVars = mapOf(
                9 to brandViewModel,
                42 to showGroups,
            ),
            sectionHeaderLayoutId = R.layout.item_brand_section_header,
            sectionBindingVars = listOf(R.string.popular, R.string.all).mapIndexed { index, res ->
                mapOf(
                    22 to index,
                    43 to getFragmentString(res)
                )
            },
            itemIdSelector = BrandIdMapper,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflateBindingLayout(R.layout.fragment_brands, container, false)

}
