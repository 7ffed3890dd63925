/*
 * Shows a MenuItem's title in a single text view inside a LinearLayout. setMenuItem stores the
 * item and sets bit 0x1. executeBindings reads getTitle whenever 0x1 or the full-refresh bit 0x2
 * is set and writes it to the text view. The title is read once per pass and not observed, so a
 * later title change needs another setMenuItem or invalidateAll.
 */
package app.databinding2;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.adapters.TextBindingAdapters;

public class MenuItemViewBinding extends MenuItemBinding {

    // views
    public final LinearLayout layoutRoot;
    public final TextView textTitle;

    public MenuItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private MenuItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textTitle = (TextView) bindings[1];
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted; any other id returns false.
        if (30 == variableId) {
            setMenuItem((MenuItem) variable);
        }
        else {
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
        CharSequence menuItemTitle = null;
        MenuItem menuItem = this.menuItem;

        // A null item leaves the title null, which is passed on and clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (menuItem != null) {
                    menuItemTitle = menuItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.textTitle, menuItemTitle);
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
            // 0x2 matches mask 0x3, so the first pass after construction writes the title, or
            // clears it if no item is set yet.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
