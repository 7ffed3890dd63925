/*
 * Binds one string to a TextView from the carbon.widget package. setText stores the string, sets
 * bit 0x1 and asks for a rebind. executeBindings then passes the stored label to
 * TextBindingAdapters.setText. Bit 0x2 marks a full rebind, and invalidateAll sets it during
 * construction.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import carbon.widget.TextView;

import app.binding.adapters.TextBindingAdapters;

public class CarbonTextBinding extends LabelBinding  {

    @NonNull
    public final TextView textView;

    public CarbonTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a single view with no include layouts and no id-only views, then hands the array to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private CarbonTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable slots to the superclass, which matches onFieldChange handling no
        // slot.
        super(bindingComponent, root, 0
        );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit so the first pass writes the label even if setText is never
        // called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 43 is accepted; any other id returns false.
        if (43 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable java.lang.String Text) {
        this.label = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = this.label;
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 matches either the text bit or the full-rebind bit, and a null label is
            // passed on unchanged.
            TextBindingAdapters.setText(this.textView, label);
        }
    }
    /**
     * The all-ones initializer runs right after the superclass constructor, and invalidateAll at
     * the end of the constructor replaces it with 0x2.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
