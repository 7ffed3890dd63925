/*
 * Binds a layout made of a frame and a scroll view that has no bound expressions. The static id
 * table tells mapBindings where to place the scroll view. The public constructor maps the views
 * once and hands the array to a private constructor. The rebind cycle only sets and clears dirty
 * flags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;
import androidx.lifecycle.ViewModel;

public class ScrollLayoutBinding extends ScrollBaseBinding {
    /**
     * Maps the scroll view's id to slot 1 of the bindings array, so mapBindings finds that view by
     * id; slot 0 holds the tagged frame.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.scroll_view, 1);
    }
    public final FrameLayout frameLayout;
    public long mDirtyFlags = -1;

    public ScrollLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are requested, one for the frame and one for the scroll view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // the views are mapped once, before the base class receives the scroll view
    private ScrollLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ScrollView) bindings[1]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            // accepted but not used by this layout
            ViewModel viewModel = (ViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 acts as the rebind-all bit here; it only keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass just resets the flags under the lock, so hasPendingBindings
        // returns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
