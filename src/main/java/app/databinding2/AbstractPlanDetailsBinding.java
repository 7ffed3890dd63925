/*
 * Base holder for the plan details binding, with a nullable order view model and a nullable plan
 * details fragment for a subclass to set; only these two variables are stored here.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPlanDetailsBinding extends ViewDataBinding {

    // variables
    @androidx.annotation.Nullable
    public app.account.OrderViewModel viewModel;
    @androidx.annotation.Nullable
    public com.quarotec.client.fragment.plans.PlanDetailsFragment planDetailsFragment;

    public AbstractPlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
     android.widget.ScrollView scrollView, com.google.android.material.textfield.TextInputEditText textCode
    ) {
        super(_bindingComponent, _root, _localFieldCount );
    }
}
