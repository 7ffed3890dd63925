/*
 * Abstract binding base that holds an OrderViewModel and a PlanDetailsFragment as layout
 * variables. Its constructor only forwards the binding component, root view and local field count
 * to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.account.OrderViewModel;

import com.quarotec.client.fragment.plans.PlanDetailsFragment;

public abstract class PlanDetailsBinding extends ViewDataBinding {

    public OrderViewModel mViewModel;

    public PlanDetailsFragment mFragment;

    public PlanDetailsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
