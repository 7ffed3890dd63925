/*
 * Binds the brands RecyclerView to the adapter held by the fragment's brandItems LiveData.
 * setBrandsFragment stores the fragment, raises dirty bit 0x1 and requests a rebind, while
 * invalidateAll raises 0x2. executeBindings copies and clears the bits under the lock. When either
 * bit is set, it reads the adapter and hands it to BindingAdapters.setupRecyclerView.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.list.BindingAdapters;
import app.binding.list.FullSpanSectionAdapter;

public class BrandsFragmentBinding extends AbstractBrandsBinding  {

    /**
     * The RecyclerView is mapped inside the super call because the parent constructor takes it as
     * an argument; it sits at index 0 of the size-1 bindings array.
     */
    public BrandsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.brandsList.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 15 is the id of the fragment variable
        if (15 == variableId) {
            setBrandsFragment((com.quarotec.client.fragment.home.BrandsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrandsFragment(@Nullable com.quarotec.client.fragment.home.BrandsFragment BrandsFragment) {
        this.brandsFragment = BrandsFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The field is copied and zeroed under the lock, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarotec.client.fragment.home.BrandsFragment brandsFragment = this.brandsFragment;
        FullSpanSectionAdapter brandItemsGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null fragment the adapter stays null and setupRecyclerView still runs
                // with null. The LiveData value is read once here and is not registered, so a
                // later value reaches the list only on another pass.
                if (brandsFragment != null) {
                    // read brandsFragment.brandItems
                    brandItemsGetValue = (FullSpanSectionAdapter) brandsFragment.getBrandItems().getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setupRecyclerView(this.brandsList, null, null, null, null, null, brandItemsGetValue, true, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): brandsFragment
            flag 1 (0x2L): null
        flag mapping end*/
}
