/*
 * Binding for a layout whose only mapped view is the root ScrollView. There are no variables and
 * no observed fields, so a binding pass only clears dirtyFlags.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ScrollViewBinding extends ScrollViewBindingBase {

    @NonNull
    public final ScrollView scrollView;

    public long dirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public ScrollViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the root, into slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ScrollViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no view depends on any value.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false; there is nothing to write to
        // the view.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
