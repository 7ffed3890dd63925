/*
 * Shows a screen built only from the fragment_brand_search layout, inflated through the base
 * class's binding helper with no variables bound and no behaviour added.
 */
package com.quarotec.client.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarotec.client.R
import com.github.fennoza.android.fragment.BaseFragment

class BrandSearchFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflateBindingLayout(R.layout.fragment_brand_search, container, false)

}
