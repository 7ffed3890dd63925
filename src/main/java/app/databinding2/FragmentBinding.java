package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for a layout binding without variables.
 */
public abstract class FragmentBinding extends ViewDataBinding {
    /**
     * No variables or extra views; this only forwards the three constructor arguments.
     */
    public FragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
