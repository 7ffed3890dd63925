/*
 * Binds a MenuItem's title to the layout's text view. Setters mark bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under a lock, and updates the text
 * only when a relevant bit is set.
 */
package app.ui.binding;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MenuItemBindingImpl extends MenuItemBinding {
    
    /**
     * Bit 0x1 marks a menuItem change and 0x2 a full invalidation. The initial -1 sets every bit
     * until invalidateAll runs.
     */
    public long mDirtyFlags = -1;
    
    public final TextView titleView;
    
    public MenuItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                               final View root) {
        super(bindingComponent, root, 0);
        
        // One view is mapped, and the title view is slot 0. setTag(null) removes the tag the
        // mapping read from it.
        this.titleView = (TextView) ViewDataBinding.mapBindings(bindingComponent,
                root, 1, null, null)[0];
        titleView.setTag(null);
        
        setRootTag(root);
        
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        // 30 is the binding variable id of menuItem
        if (30 == variableId) {
            // A value that is not a MenuItem throws ClassCastException; null clears the item.
            setMenuItem((MenuItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        
        CharSequence menuItemGetTitle_0 = null;
        
        synchronized (this) {
            // The flags are taken and cleared inside the lock, so a setter running at the same
            // time sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        final MenuItem menuItem = this.menuItem;
        
        // With no menu item the title stays null, so the text view is given null text rather than
        // skipped.
        if ((dirtyFlags & 0x3) != 0 && menuItem != null) {
            menuItemGetTitle_0 = menuItem.getTitle();
        }
        
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, menuItemGetTitle_0);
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
            // Replaces the bits rather than adding to them. 0x2 lies inside the 0x3 mask, so the
            // next pass still reads the title.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    public void setMenuItem(final MenuItem menuItem) {
        this.menuItem = menuItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 30 before scheduling the rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId,
                     final Object observable,
                     final int fieldId) {
        // The layout observes no fields, so no field change triggers a rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }
    
}
