/*
 * Binds the search fragment's single container view; no expressions are bound, so a rebind only
 * clears dirtyFlags. The constructor maps one tagged view, clears its tag and calls invalidateAll,
 * which sets bit 2 and requests a rebind; executeBindings then resets the flags to 0 so
 * hasPendingBindings turns false.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.fragment.home.ModelSearchFragment;

/**
 * The search fragment binding.
 */
public class SearchBinding extends BaseBinding {
    public long dirtyFlags;
    public final FrameLayout container;

    public SearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Local field count 0: no observable is registered, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;

        final Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);

        this.container = (FrameLayout) views[0];
        this.container.setTag(null);
        setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        if (15 == variableId) {
            final ModelSearchFragment fragment = (ModelSearchFragment) value;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is all a rebind does here.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
                           final int fieldId) {
        return false;
    }
}
