/*
 * Abstract binding base that holds an OrderViewModel and a PlansMergedFragment as layout
 * variables. Its constructor passes the binding component, root view and local field count on to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.account.OrderViewModel;

import com.quarotec.client.fragment.plans.PlansMergedFragment;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PlansMergedBinding extends ViewDataBinding {

    public OrderViewModel mViewModel;

    public PlansMergedFragment mFragment;

    public PlansMergedBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText discount) {
        super(bindingComponent, root, localFieldCount);
    }
}
