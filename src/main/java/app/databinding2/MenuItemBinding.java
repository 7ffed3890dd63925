/*
 * Base type holding the MenuItem that a subclass shows, with no views of its own.
 */
package app.databinding2;

import android.view.MenuItem;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MenuItemBinding extends ViewDataBinding {

    public MenuItem menuItem;

    public MenuItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
