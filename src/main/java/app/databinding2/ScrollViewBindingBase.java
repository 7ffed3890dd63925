/*
 * Abstract ViewDataBinding base with no views or variables of its own; the constructor forwards
 * its three arguments unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollViewBindingBase extends ViewDataBinding
 {
    public ScrollViewBindingBase(@Nullable Object bindingComponent, @NonNull View view, int viewsToBind) {
        super(bindingComponent, view, viewsToBind);
}
}
