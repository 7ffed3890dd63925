/*
 * Routes into the request flow and does nothing else visible: on creation it puts a CheckRequest
 * into a model shared by the request navigation graph, then moves on to the create or edit screen.
 * A new request is built from the activity-wide brand and model selection; otherwise the pending
 * request event is reused.
 */
package com.quarotec.client.fragment.request

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels
import app.account.AccountViewModel
import app.account.CheckRequestViewModel
import app.catalog.CatalogViewModel
import app.util.navigate
import com.quarotec.client.R
import com.quarotec.common.retrofit.model.CheckRequest
import com.github.fennoza.android.fragment.BaseFragment

class RequestFragment : BaseFragment() {

    private val selectionViewModel: CatalogViewModel by activityViewModels()

    private val requestViewModel: AccountViewModel by activityViewModels()

    /**
     * Scoped to nav_graph_request, so the request set here stays readable by the create and edit
     * destinations.
     */
    private val checkRequestViewModel: CheckRequestViewModel by navGraphViewModels(R.id.nav_graph_request)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an existing request, start a new one from the selected brand and model
        if (requestViewModel.requestEvent.value == null) {
            // Both values are force-unwrapped, so a missing brand or model selection throws here.
            checkRequestViewModel.checkRequest.setValue(CheckRequest(
                selectionViewModel.selectedBrand.value!!,
                selectionViewModel.selectedModel.value!!
            ))
            navigate(R.id.action_requestFragment_to_requestCreateFragment)
        } else {
            // The value is set before navigating, so the next screen already finds it.
            checkRequestViewModel.checkRequest.setValue(requestViewModel.requestEvent.value!!)
            navigate(R.id.action_requestFragment_to_requestEditFragment)
        }
    }

}
