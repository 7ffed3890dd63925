/*
 * Abstract data-binding base with the same four public fields as the switch base: count, enabled
 * flag, CatalogViewModel item and label; its constructor only forwards to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.catalog.CatalogViewModel;

public abstract class ToggleBaseBinding extends ViewDataBinding {

    public Integer count;

    public Boolean enabled;

    public CatalogViewModel item;

    public String label;

    public ToggleBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
