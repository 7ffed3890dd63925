/*
 * Shows the plan list and order details on one screen, reusing PlanDetailsFragment so that tapping
 * a plan starts a payment session directly instead of navigating away. A tap stores the plan in
 * the graph-scoped order view model, then reads it back to get the price for the payment. Plans
 * are requested again on every resume, with the loading flag set first.
 */
package com.quarotec.client.fragment.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels
import app.binding.list.BindingListAdapter
import app.navigation.refs.PlanIdProvider
import app.account.OrderViewModel
import app.account.PlanListCallback
import app.catalog.CatalogViewModel
import app.util.setValueUnlessEqual
import app.util.viewLazy
import com.quarotec.client.BR
import com.quarotec.client.R
import com.quarotec.client.retrofit.ClientRetrofitService
import com.quarotec.common.retrofit.model.Plan

/**
 * Displays all available [plans][Plan].
 */
internal class PlansMergedFragment : PlanDetailsFragment() {
    private val sharedViewModel by activityViewModels<CatalogViewModel>()

    private val mergedViewModel by navGraphViewModels<OrderViewModel>(R.id.nav_graph)

    private val onPlanClick = BindingListAdapter.createCallback<Plan> {
        setValueUnlessEqual(mergedViewModel.selectedPlan, it)
        // The value is read right after being stored, so the non-null assertion relies on that
        // store having left selectedPlan holding the tapped plan.
        val plan = mergedViewModel.selectedPlan.value!!
        // The plan's price is converted to Long before being passed to the payment session
        // inherited from PlanDetailsFragment.
        startPaymentSession(plan.price().toLong())
    }

    /**
     * The same click callback is also bound as paypalButtonPresenter, and each row also gets the
     * order view model, so both a row tap and that button start a payment.
     */
    val mergedAdapter: Lazy<BindingListAdapter<Plan>> = viewLazy {
        BindingListAdapter(viewLifecycleOwner, R.layout.item_plan, mergedViewModel.plans,
            BR.presenter, onPlanClick,
            bindingVars = mapOf(BR.paypalButtonPresenter to onPlanClick, BR.viewModel to mergedViewModel),
            itemIdSelector = PlanIdProvider)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBindingLayout(R.layout.fragment_plans_merged, container, false) {
            it.setVariable(BR.sharedViewModel, sharedViewModel)
            // Unlike the plain plan list, this layout is bound to both view models, so it can show
            // order state next to the catalog data.
            it.setVariable(BR.orderViewModel, mergedViewModel)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Resets the selected plan before the view state is restored.
        mergedViewModel.selectedPlan.flushPending()
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mergedViewModel.apply {
            setValueUnlessEqual(loading, true)
            ClientRetrofitService.getPlans(PlanListCallback(mergedViewModel))
        }
    }
}
