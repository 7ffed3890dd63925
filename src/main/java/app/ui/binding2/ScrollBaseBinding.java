/*
 * Abstract data-binding base for a scroll layout; its constructor receives the ScrollView but
 * forwards only the component, root and local field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollBaseBinding extends ViewDataBinding {

    public ScrollBaseBinding(Object bindingComponent, View root, int localFieldCount, ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
    }
}
