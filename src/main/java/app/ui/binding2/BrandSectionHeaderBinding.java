/*
 * A hand-written data binding with a single dirty flag. setVariable stores a value, then
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings checks and clears
 * the flag under the binding's monitor, then copies title into the text view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_brand_section_header, the header of a section of the brands list: 22 the section's index, 43 its
 * title, which the root text view shows.
 */
public class BrandSectionHeaderBinding extends ViewDataBinding {
    public Integer index;
    public String title;
    public final TextView titleView;
    private boolean dirty;

    public BrandSectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps one slot, and the view in slot 0 becomes the title view.
        titleView = (TextView) mapBindings(bindingComponent, root, 1, null, null)[0];
        // Clears the view's tag after mapping. setRootTag then ties the root to this binding.
        titleView.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first pass writes the title even while it is null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 22: index = (Integer) variable; break;
            case 43: title = (String) variable; break;
            // Unknown ids return false and leave the flag untouched, so callers can tell this
            // layout has no such variable.
            default: return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Returns early when nothing was set since the last pass.
            if (!dirty) return;
            dirty = false;
        }
        titleView.setText(title);
    }
}
