/*
 * Binds the drawer layout's views and shows or hides the root RelativeLayout from the account view
 * model's auth-loading LiveData. Views are located once by mapBindings through sViewsWithIds and
 * binding tags, then passed up to ToolbarBinding. setViewModel, invalidateAll and LiveData changes
 * each set a bit in dirtyFlags and request a rebind, and executeBindings consumes those bits. The
 * auth-loading LiveData is the one observed field, registered under local id 0, so onFieldChange
 * and onChangeViewModel react only to it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import app.account.AccountViewModel;
import app.binding.list.BindingAdapters;

import carbon.widget.TextView;

import com.quarotec.client.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The drawer layout binding.
 * <p>
 * See ViewModel via {@code viewModel} attribute.
 */
public class DrawerBinding extends ToolbarBinding {
    /**
     * Maps layout view ids to slots in the 16-entry views array; slots 0 and 1 are absent, so
     * mapBindings fills them from the layout's binding tags, giving the container and rootLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.layout_custom_title, 7);
        sViewsWithIds.put(R.id.image_back, 8);
        sViewsWithIds.put(R.id.text_custom_title, 9);
        sViewsWithIds.put(R.id.text_end, 10);
        sViewsWithIds.put(R.id.image_end, 11);
        sViewsWithIds.put(R.id.layout_search_title, 12);
        sViewsWithIds.put(R.id.text_search, 13);
        sViewsWithIds.put(R.id.text_cancel, 14);
        sViewsWithIds.put(R.id.bottom_nav_view, 15);
    }

    /**
     * Bit 1 marks an auth-loading LiveData change, bit 2 a new view model and bit 4 a full
     * invalidation; zero means nothing is pending. Reads and writes are guarded by this.
     */
    public long dirtyFlags;
    public final RelativeLayout rootLayout;

    public DrawerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 16 is the size of the views array, one slot for each index from 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private DrawerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] views) {
        // The views are handed up in ToolbarBinding's parameter order, not in index order.
        super(bindingComponent, root, 1,
                (AppBarLayout) views[3],
                (BottomNavigationView) views[15],
                (CollapsingToolbarLayout) views[4],
                (DrawerLayout) views[2],
                (FrameLayout) views[0],
                (ImageView) views[8],
                (carbon.widget.ImageView) views[11],
                (RelativeLayout) views[7],
                (LinearLayout) views[12],
                (TextView) views[14],
                (android.widget.TextView) views[9],
                (android.widget.TextView) views[10],
                (EditText) views[13],
                (android.widget.TextView) views[6],
                (Toolbar) views[5]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 4.
        this.dirtyFlags = -1L;

        // Clearing the binding tags leaves only the root, through setRootTag, marked as belonging
        // to this binding.
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) views[1];
        this.rootLayout.setTag(null);
        setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 27 is the same id setViewModel notifies with; any other id returns false so the caller
        // knows this layout has no such variable.
        if (27 == variableId) {
            this.setViewModel((AccountViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Called from onFieldChange for the auth-loading LiveData; field id 0 marks bit 1 so the next
     * executeBindings re-reads the value, and any other id changes nothing.
     */
    public final boolean onChangeViewModel(final int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            changed = true;
        } else {
            changed = false;
        }
        return changed;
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
            // Bit 4 alone is still matched by mask 7 in executeBindings, so every expression is
            // recomputed.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Listeners hear about the view model property before the rebind that applies it is
        // scheduled.
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long loadingDirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving during binding
            // sets fresh bits and schedules another pass instead of being lost.
            loadingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AccountViewModel viewModel = this.viewModel;
        Boolean authLoading = null;
        LiveData<Boolean> liveAuthLoading = null;

        // 7 covers all three bits, so any change fetches the LiveData again and re-registers it at
        // local id 0; with a null view model null is registered and the view gets a null loading
        // value. Example: setViewModel leaves flags 2, 2 & 7 is 2, so getAuthLoading is fetched
        // and observed.
        if ((loadingDirtyFlags & 7) != 0) {
            liveAuthLoading = viewModel != null ? viewModel.getAuthLoading() : null;
            this.updateLiveDataRegistration(0, liveAuthLoading);
        }

        if ((loadingDirtyFlags & 7) != 0) {
            authLoading = liveAuthLoading != null ? liveAuthLoading.getValue() : null;
        }
        if ((loadingDirtyFlags & 7) != 0) {
            // The loading value, which may be null, drives both visibility and height of
            // rootLayout; the third argument is null on every call here.
            BindingAdapters.bindVisibilityAndHeight(this.rootLayout, authLoading, null);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
                           final int fieldId) {
        // Local id 0, the auth-loading LiveData registered in executeBindings, is the only one;
        // other ids return false.
        switch (localFieldId) {
            case 0:
                final androidx.lifecycle.MutableLiveData changedLiveData = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeViewModel(fieldId);
        }
        return false;
    }
}
