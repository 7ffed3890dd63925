/*
 * Abstract data-binding base exposing a PlanPurchasedFragment and a PlanOrder as public variables;
 * its constructor only forwards the component, root view and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.fragment.plans.PlanPurchasedFragment;
import com.quarotec.common.retrofit.model.PlanOrder;

public abstract class PlanPurchasedBinding extends ViewDataBinding {
    // variables
    public PlanPurchasedFragment planPurchasedFragment;
    public PlanOrder planOrder;

    public PlanPurchasedBinding(Object bindingComponent
            , View root
            , int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }
}
