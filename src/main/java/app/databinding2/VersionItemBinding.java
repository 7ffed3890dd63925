/*
 * Binds a list row to a MenuItem and an AccountViewModel. The row shows the item's title with its
 * icon tinted at the start, a forward arrow at the end for items with a non-zero id, and a version
 * line in titleText. The view model's setter sets bit 0 and the menu item's sets bit 1, while
 * invalidateAll sets bit 2. executeBindings recomputes the version text under mask 0x5 and the row
 * under mask 0x6. No observable is registered, so onFieldChange never marks anything dirty.
 */
package app.databinding2;

import android.content.pm.PackageInfo;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarotec.client.R;

import app.account.AccountViewModel;
import app.binding.list.BindingAdapters;
import app.util.InterpolationUtils;

public class VersionItemBinding extends AbstractToolbarBinding  {

    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;

    /**
     * mapBindings fills three slots from the root's tags; no views are looked up by id.
     */
    public VersionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private VersionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the parent constructor; the count 0 means no observer slots are reserved.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the lookup tag on the view held by the parent, as for the other two.
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 is part of both masks 0x5 and 0x6, so the first pass computes the version
                // text and the row.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 28 and 30 are handled; any other id returns false, and a value of the wrong type
            // fails the cast.
            if (28 == variableId) {
                setViewModel((AccountViewModel) variable);
            }
            else if (30 == variableId) {
                setMenuItem((android.view.MenuItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 is part of mask 0x5 only, so a new view model updates just the version text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setMenuItem(android.view.MenuItem MenuItem) {
        this.mMenuItem = MenuItem;
        synchronized(this) {
            // Flag 1 is part of mask 0x6 only: title, drawables and the version line's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, which matches the zero local field count.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set during this pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountViewModel viewModel = mViewModel;
        MenuItem menuItem = mMenuItem;
        // Starts true so a null menu item, whose id counts as 0, is treated as the item without an
        // id.
        boolean menuItemItemIdIsZero = true;
        String versionText;

        // Example: a view model with no packageInfo gives a null name and code 0; these are
        // formatted into version_x and passed with "v" to InterpolationUtils.concat.
        if ((dirtyFlags & 0x5L) != 0) {
                PackageInfo viewModelPackageInfoGetValue;
                if (viewModel != null) {
                    // read viewModel.packageInfo
                    viewModelPackageInfoGetValue = viewModel.getPackageInfo();
                } else {
                    viewModelPackageInfoGetValue = null;
                }

                int packageInfoVersionCode;
                String packageInfoVersionName;
                if (viewModelPackageInfoGetValue != null) {
                    // read viewModel.packageInfo.versionCode
                    packageInfoVersionCode = viewModelPackageInfoGetValue.versionCode;
                    // read viewModel.packageInfo.versionName
                    packageInfoVersionName = viewModelPackageInfoGetValue.versionName;
                } else {
                    // Defaults used when the view model or its packageInfo is missing.
                    packageInfoVersionCode = 0;
                    packageInfoVersionName = null;
                }

                versionText = InterpolationUtils.concat("v",
                        titleText.getResources().getString(R.string.version_x, packageInfoVersionName, Integer.valueOf(packageInfoVersionCode)));
        } else {
            versionText = null;
        }

        // The same mask also guards the block that applies these values.
        long dirtyFlagsMenuItem = dirtyFlags & 0x6L;
        CharSequence menuItemTitle;
        Drawable menuItemIcon;
        Drawable mboundView1DrawableEnd;
        if (dirtyFlagsMenuItem != 0) {
            int menuItemItemId;
            if (menuItem != null) {
                menuItemTitle = menuItem.getTitle();
                menuItemItemId = menuItem.getItemId();
                menuItemIcon = menuItem.getIcon();
            } else {
                // A null menu item takes id 0: no title, no icon, no arrow, and the version line
                // is shown.
                menuItemItemId = 0;
                menuItemIcon = null;
                menuItemTitle = null;
            }
            if (menuItemItemId != 0) {
                menuItemItemIdIsZero = false;
            }
            if (dirtyFlagsMenuItem != 0) {
                // Records the outcome as flag 4 for id 0 and flag 3 otherwise.
                dirtyFlags |= menuItemItemIdIsZero ? 0x10L : 0x8L;
            }
            if (menuItemItemIdIsZero) {
                mboundView1DrawableEnd = null;
            } else {
                // The forward arrow is loaded only for items with a non-zero id.
                mboundView1DrawableEnd = ViewDataBinding.getDrawableFromResource(this.mboundView1, R.drawable.icon_forth);
            }
        } else {
            // These defaults are not applied, because the applying block checks the same mask.
            menuItemItemIdIsZero = false;
            menuItemIcon = null;
            menuItemTitle = null;
            mboundView1DrawableEnd = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, menuItemTitle);
            TextView textView = this.mboundView1;
            // Both tint colours are resolved against the row's own resources.
            Integer drawableStartTint = ViewDataBinding.getColorFromResource(textView, R.color.color_primary);
            Integer drawableEndTint = ViewDataBinding.getColorFromResource(this.mboundView1, R.color.color_on_background);
            // the menu icon is tinted with the primary colour, the trailing arrow with the on-background colour
            Drawable drawableStart;
            // mutate gives this row its own drawable state, so the tint does not change other
            // users of the same drawable.
            if (menuItemIcon != null && (drawableStart = menuItemIcon.mutate()) != null) {
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its intrinsic size first.
                drawableStart.setBounds(0, 0, drawableStart.getIntrinsicWidth(), drawableStart.getIntrinsicHeight());
                if (drawableStartTint != null) {
                    int color = drawableStartTint;
                    // BlendModeColorFilter exists only from API 29; older versions use the
                    // PorterDuff overload with the same SRC_ATOP mode.
                    if (Build.VERSION.SDK_INT >= 29) {
                        drawableStart.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
                    } else {
                        drawableStart.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                }
            } else {
                drawableStart = null;
            }
            Drawable drawableEnd;
            // The arrow gets the same mutate, bounds and tint steps, using the on-background
            // colour.
            if (mboundView1DrawableEnd != null && (drawableEnd = mboundView1DrawableEnd.mutate()) != null) {
                drawableEnd.setBounds(0, 0, drawableEnd.getIntrinsicWidth(), drawableEnd.getIntrinsicHeight());
                if (drawableEndTint != null) {
                    int color = drawableEndTint;
                    if (Build.VERSION.SDK_INT >= 29) {
                        drawableEnd.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
                    } else {
                        drawableEnd.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                }
            } else {
                drawableEnd = null;
            }
            // Places the icon at the start and the arrow at the end, with nothing above or below.
            textView.setCompoundDrawables(drawableStart, null, drawableEnd, null);
            // the version is only shown on the item without an id
            BindingAdapters.bindVisibility(titleText, Boolean.valueOf(menuItemItemIdIsZero));
        }
        // The version text is set on a view-model change or a full rebind, whether or not the line
        // is currently visible.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, versionText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): menuItem
        flag 2 (0x4L): null
        flag 3 (0x8L): menuItem.itemId != 0
        flag 4 (0x10L): menuItem.itemId == 0
    flag mapping end*/

}
