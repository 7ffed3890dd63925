/*
 * Shows the fixed request guideline layout and adds no behaviour of its own.
 */
package com.quarotec.client.fragment.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarotec.client.R
import com.github.fennoza.android.fragment.BaseFragment

class RequestGuidelineFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the container up to the fragment framework.
        return inflateBindingLayout(
            R.layout.fragment_request_guideline,
            container,
            false
        )
    }

}
