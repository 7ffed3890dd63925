/*
 * Abstract binding base holding one label variable; its constructor only forwards its arguments to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    public String label;

    public LabelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
