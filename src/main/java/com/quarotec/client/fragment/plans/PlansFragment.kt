/*
 * Lists plans and, on a tap, stores the chosen plan in the order view model before navigating to
 * the plan details screen. That view model is scoped to the navigation graph, so the plan list and
 * selection stay available across the graph's destinations, while the catalog view model is shared
 * across the whole activity.
 */
package com.quarotec.client.fragment.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels
import app.binding.list.BindingListAdapter
import app.navigation.refs.PlanIdMapper
import app.account.OrderViewModel
import app.account.PlanListCallback
import app.catalog.CatalogViewModel
import app.util.navigate
import app.util.setValueUnlessEqual
import app.util.viewLazy
import com.quarotec.client.BR
import com.quarotec.client.R
import com.quarotec.client.retrofit.ClientRetrofitService
import com.quarotec.common.retrofit.model.Plan
import com.github.fennoza.android.fragment.BaseFragment

/**
 * Displays all available [plans][Plan].
 */
internal class PlansFragment : BaseFragment() {
    private val sharedViewModel by activityViewModels<CatalogViewModel>()

    private val plansViewModel by navGraphViewModels<OrderViewModel>(R.id.nav_graph)

    private val onPlanClick = BindingListAdapter.createCallback<Plan> {
        // The plan is stored before navigating, so the selection is already in the graph-scoped
        // view model when the details screen opens.
        setValueUnlessEqual(plansViewModel.selectedPlan, it)
        navigate(R.id.action_plansFragment_to_planDetailsFragment)
    }

    /**
     * Built through viewLazy with the view's lifecycle owner, fed by plansViewModel.plans, with
     * stable row ids from PlanIdMapper.
     */
    val plansAdapter: Lazy<BindingListAdapter<Plan>> = viewLazy {
        BindingListAdapter(viewLifecycleOwner, R.layout.item_plan, plansViewModel.plans,
            BR.presenter, onPlanClick, itemIdSelector = PlanIdMapper)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBindingLayout(R.layout.fragment_plans, container, false) {
            it.setVariable(BR.sharedViewModel, sharedViewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        plansViewModel.apply {
            // Runs on every resume, so coming back to this screen sets loading again and refetches
            // the whole plan list into the same view model.
            setValueUnlessEqual(loading, true)
            ClientRetrofitService.getPlans(PlanListCallback(plansViewModel))
        }
    }
}
