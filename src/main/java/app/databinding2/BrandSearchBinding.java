/*
 * Binds the brand search layout's container view and accepts a fragment variable without using it,
 * so a binding pass does nothing except clear the dirty flags. The constructor maps the single
 * container, registers the binding on the root view and schedules a first pass through
 * invalidateAll.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BrandSearchBinding extends FragmentBinding  {

    // views
    public final android.widget.FrameLayout searchContainer;

    /**
     * mapBindings with a size of 1 places the container at index 0; tagging the root with this
     * binding lets the data binding library find the binding from the root view.
     */
    public BrandSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.searchContainer = (android.widget.FrameLayout) bindings[0];
        this.searchContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit in the flag mapping, and hasPendingBindings reports
                // true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id of the fragment variable; it is accepted but bound to no view
        if (15 == variableId) {
            com.quarotec.client.fragment.home.BrandSearchFragment fragment = (com.quarotec.client.fragment.home.BrandSearchFragment) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): fragment
            flag 1 (0x2L): null
        flag mapping end*/
}
