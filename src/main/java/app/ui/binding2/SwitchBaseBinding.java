/*
 * Abstract data-binding base that keeps a count, an enabled flag, a CatalogViewModel item and a
 * label as public fields for a subclass layout to bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.catalog.CatalogViewModel;

public abstract class SwitchBaseBinding extends ViewDataBinding {

    public Integer count;

    public Boolean enabled;

    public CatalogViewModel item;

    public String label;

    public SwitchBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
