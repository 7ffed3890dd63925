/*
 * Binding for a layout that has a container frame and a scroll view and no binding expressions. It
 * maps the two views and accepts six variable ids in setVariable without storing them. Its
 * executeBindings only clears the dirty flags, so a rebind changes nothing on screen.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.R;

public class ScrollViewBindingImpl extends ScrollViewBinding {
    
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1;
    
    public final FrameLayout container;
    
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is found by view id; slot 0, the container frame, comes from its binding tag.
        sViewsWithIds.put(R.id.scroll_view, 1);
    }
    
    public ScrollViewBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                 final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 2, null, sViewsWithIds));
    }
    
    private ScrollViewBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                  final View root,
                                  final Object[] bindings) {
        // A local field count of 0 registers no observed fields.
        super(bindingComponent, root, 0, (ScrollView) bindings[1]);
        
        this.container = (FrameLayout) bindings[0];
        // Clears the binding tag the mapping read from the container.
        container.setTag(null);
        
        setRootTag(root);
        
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        // These variables are accepted but not used by any binding expression
        if (38 == variableId) {
            // Each branch casts the value to that variable's type, so a value of another type
            // throws ClassCastException while null passes. The cast result is then dropped.
            final Resources resources = (Resources) value;
        } else if (1 == variableId) {
            final androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) value;
        } else if (19 == variableId) {
            final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) value;
        } else if (15 == variableId) {
            final Fragment fragment = (Fragment) value;
        } else if (23 == variableId) {
            final List list = (List) value;
        } else if (10 == variableId) {
            final Context context = (Context) value;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions, binding consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true, and requestRebind schedules
            // executeBindings to clear it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId,
                     final Object observable,
                     final int fieldId) {
        // There are no observed fields, so every call returns false and requests no rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }
    
}
