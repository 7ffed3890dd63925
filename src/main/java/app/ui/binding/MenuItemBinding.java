/*
 * Abstract data-binding class for a layout that displays a menu item. It holds the bound MenuItem
 * for its implementation to read.
 */
package app.ui.binding;

import android.view.MenuItem;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MenuItemBinding extends ViewDataBinding {
    
    public MenuItem menuItem;
    
    public MenuItemBinding(final Object bindingComponent,
                           final View view,
                           final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
    
}
