/*
 * Abstract data-binding class for a layout rooted in a scroll view. It receives the mapped
 * ScrollView but stores no view or variable itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollViewBinding extends ViewDataBinding {
    
    public ScrollViewBinding(final Object bindingComponent,
                             final View root,
                             final int localFieldCount,
                             final ScrollView mboundView0) {
        super(bindingComponent, root, localFieldCount);
    }
    
}
