/*
 * Binds a loading LiveData to the scaffold's bottom frame. The constructor maps seven views from
 * the layout, the two frames by tag and the rest by id, and schedules a full bind. setLoading
 * registers the LiveData as observed field 0, so each change to its value arrives through
 * onFieldChange and marks the loading bit. That triggers executeBindings, which passes the current
 * value to BindingAdapters.bindVisibilityAndHeight.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.R;
import app.binding.list.BindingAdapters;

/**
 * @see ScaffoldBinding
 */
public class ScaffoldBindingImpl extends ScaffoldBinding {
    
    /**
     * Bit 0x1 marks a loading change and 0x2 a full invalidation. The initial -1 sets every bit
     * until invalidateAll runs.
     */
    public long mDirtyFlags = -1;
    
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 6 are found by view id. Slots 0 and 1, the content and bottom frames, come
        // from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.bottom_nav_view, 6);
    }
    
    public ScaffoldBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Seven slots, one for each view the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 7, null, sViewsWithIds));
    }
    
    private ScaffoldBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The local field count of 1 reserves field 0 for observing the loading LiveData.
        super(bindingComponent,
                root,
                1,
                (AppBarLayout) bindings[3],
                (BottomNavigationView) bindings[6],
                (CollapsingToolbarLayout) bindings[4],
                (DrawerLayout) bindings[2],
                (FrameLayout) bindings[0],
                (FrameLayout) bindings[1],
                (Toolbar) bindings[5]);
        
        // Clears the binding tags the mapping read from the two frames.
        this.contentFrame.setTag(null);
        this.bottomFrame.setTag(null);
        
        setRootTag(root);
        
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        // 25 is the binding variable id of loading
        if (25 == variableId) {
            // Raw cast: a value that is not a LiveData throws ClassCastException, and the Boolean
            // element type is not checked here.
            setLoading((LiveData) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public final boolean onLoadingChanged(final int index) {
        // Only field id 0 counts as a change; any other id returns false and requests no rebind.
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework that the binding is now dirty and should rebind.
            return true;
        }
        return false;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    public void setLoading(final LiveData<Boolean> loading) {
        // Points observation slot 0 at this LiveData, so later changes to its value reach
        // onFieldChange.
        updateLiveDataRegistration(0, loading);
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Boolean loadingGet_0 = null;
        
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        final LiveData<Boolean> loading = this.loading;
        
        // loadingGet_0 stays null when no LiveData is set or the LiveData holds no value yet, and
        // the adapter then receives that null.
        if ((dirtyFlags & 0x3) != 0 && loading != null) {
            loadingGet_0 = loading.getValue();
        }
        
        if ((dirtyFlags & 0x3) != 0) {
            // Runs on every full invalidation and every loading change. For example, a LiveData
            // holding true passes true, with null as the third argument.
            BindingAdapters.bindVisibilityAndHeight(
                    this.bottomFrame,
                    loadingGet_0, null
            );
        }
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId,
                     final Object observable,
                     final int fieldId) {
        // Local field 0 is the loading LiveData registered in setLoading.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged(fieldId);
            default :
                return false;
        }
    }
    
}
