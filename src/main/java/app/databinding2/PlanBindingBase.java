/*
 * Abstract binding base holding a plan, an order view model and a callback typed for plans, and
 * passing the root view and local field count to ViewDataBinding unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.common.retrofit.model.Plan;

import app.account.OrderViewModel;
import app.binding.list.BindingListAdapter;

public abstract class PlanBindingBase extends ViewDataBinding {
    public BindingListAdapter.ItemCallback<Plan> planSelector;
    public Plan plan;
    public OrderViewModel viewModel;

    public PlanBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
