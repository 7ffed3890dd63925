/*
 * Base type holding the PlansFragment that a subclass reads its adapter from, with no views of its
 * own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.fragment.plans.PlansFragment;

public abstract class PlansBinding extends ViewDataBinding {

    public PlansFragment plansFragment;

    public PlansBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
