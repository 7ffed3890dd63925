/*
 * Shows the confirmation screen after a plan purchase: onCreate reads the PlanOrder passed under
 * "planOrder", onCreateView binds it into the layout, and the done listener navigates up. onCreate
 * must run before onCreateView because planOrder is lateinit.
 */
package com.quarotec.client.fragment.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarotec.client.R
import com.quarotec.common.retrofit.model.PlanOrder
import com.github.fennoza.android.fragment.BaseFragment
import app.util.navigateUp

class PlanPurchasedFragment : BaseFragment() {

    lateinit var planOrder: PlanOrder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBindingLayout(R.layout.fragment_plan_purchased, container, false) {
        it.setVariable(36, planOrder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        planOrder = arguments!!.getParcelable<PlanOrder>("planOrder")!!
    }

    val doneClickListener = View.OnClickListener {
        navigateUp()
    }

}
