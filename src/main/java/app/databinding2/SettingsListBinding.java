/*
 * Fills the settings ListView with menu items supplied by the SettingsFragment. setFragment and
 * invalidateAll set bits in dirtyFlags and request a rebind; executeBindings reads the fragment's
 * menu resource id, item click listener and current lazy map value and passes them with the
 * item_setting row layout to BindingAdapters.setMenuItems. Nothing is observed, so later changes
 * to the map appear only after another setFragment or invalidateAll.
 */
package app.databinding2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import app.binding.list.BindingAdapters;

import com.quarotec.client.R;
import com.quarotec.client.fragment.profile.SettingsFragment;

import java.util.Map;

/**
 * The settings fragment binding.
 */
public class SettingsListBinding extends SettingsBinding {
    /**
     * Bit 1 marks a new fragment and bit 4 a full invalidation; mask 5 covers both. Guarded by
     * this.
     */
    public long dirtyFlags;
    public final FrameLayout headerContainer;
    public final ListView listView;

    public SettingsListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;

        // Two views found by binding tags: the header container at 0 and the list at 1.
        final Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);

        this.headerContainer = (FrameLayout) views[0];
        this.headerContainer.setTag(null);
        this.listView = (ListView) views[1];
        this.listView.setTag(null);
        setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        // 15 matches the id setFragment notifies with; unknown ids return false.
        if (15 == variableId) {
            this.setFragment((SettingsFragment) value);
        }
        else if (31 == variableId) {
            final Integer headerCount = (Integer) value;
        }
        else {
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public void setFragment(SettingsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long loadingDirtyFlags;
        synchronized (this) {
            loadingDirtyFlags = this.dirtyFlags;
            // Bits are taken and cleared under the lock so a setFragment during binding schedules
            // another pass.
            this.dirtyFlags = 0L;
        }

        int menuResId = 0;
        AdapterView.OnItemClickListener menuItemListener = null;
        Map menuItems = null;
        final SettingsFragment fragment = this.fragment;

        // With a null fragment the list is still set up, with resource id 0, no listener and no
        // items.
        if ((loadingDirtyFlags & 5) != 0 && fragment != null) {
            menuResId = fragment.getMenuResId();
            menuItemListener = fragment.getMenuItemListener();
            menuItems = (Map) fragment.getLazyMap().getValue();
        }

        if ((loadingDirtyFlags & 5) != 0) {
            BindingAdapters.setMenuItems(this.listView, null, R.layout.item_setting, menuResId, menuItemListener, menuItems);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
                           final int fieldId) {
        return false;
    }
}
