/*
 * Binding for a layout whose only mapped view is the root LinearLayout. It accepts resources, view
 * model and fragment variables but ties none of them to a view. executeBindings only clears the
 * dirty bits, so once a pass has run, hasPendingBindings reports false until invalidateAll is
 * called again.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.account.ListingViewModel;
import com.quarotec.client.fragment.explore.ExploreDetailsFragment;

public class ExploreDetailsBinding extends ViewBindingBase  {

    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public ExploreDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        super(bindingComponent, root, 0);
        // Exactly one view is mapped, the root at index 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The single refresh bit just makes hasPendingBindings true; the pass that follows
                // does no view work.
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known variable is cast and then dropped, so setting it has no effect on the views.
        // A value of the wrong type still throws ClassCastException.
        if (38 == variableId) {
            Resources resources = (Resources) variable;
        }
        else if (27 == variableId) {
            ListingViewModel viewModel = (ListingViewModel) variable;
        }
        else if (15 == variableId) {
            ExploreDetailsFragment fragment = (ExploreDetailsFragment) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing without reading the bits is all a pass needs, since no view depends on any
            // variable.
            this.dirtyFlags = 0;
        }
    }
}
