/*
 * Puts the plans adapter from a PlansFragment into a RecyclerView inside a NestedScrollView. Only
 * the fragment is stored: setFragment sets bit 0x4, invalidateAll sets 0x10, and executeBindings
 * acts when either bit is in mask 0x14. The adapter is read from the current value of
 * getPlansAdapter() and is not observed. A later change to that value reaches the list only after
 * another setFragment or invalidateAll.
 */
package app.databinding2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotec.client.fragment.plans.PlansFragment;

import app.binding.list.BindingAdapters;
import app.binding.list.BindingListAdapter;
import app.catalog.CatalogViewModel;

public class PlansListBinding extends PlansBinding {

    // views
    public final NestedScrollView mboundView0;
    public final RecyclerView recyclerView;

    public PlansListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private PlansListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // resources, uiState and context are accepted but not bound in this layout
        if (38 == variableId) {
            Resources resources = (Resources) variable;
        }
        else if (9 == variableId) {
            CatalogViewModel uiState = (CatalogViewModel) variable;
        }
        else if (15 == variableId) {
            setFragment((PlansFragment) variable);
        }
        else if (10 == variableId) {
            Context context = (Context) variable;
        }
        else {
            // Unknown ids return false; the three ignored ids above still return true.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingListAdapter fragmentPlansAdapter = null;
        PlansFragment fragment = plansFragment;

        if ((dirtyFlags & 0x14L) != 0 && fragment != null) {
                // Example: after setFragment(f), flags are 0x4, and 0x4 & 0x14 is nonzero, so f's
                // current adapter value is cast to BindingListAdapter. With a null fragment, null
                // is passed instead.
                fragmentPlansAdapter = (BindingListAdapter) fragment.getPlansAdapter().getValue();
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setupRecyclerView(this.recyclerView, null, null, null, null, null, fragmentPlansAdapter, true, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 falls inside mask 0x14, so the first pass sets up the list even before a
            // fragment is given.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public void setFragment(PlansFragment fragment) {
        this.plansFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
