/*
 * Binds a Model to a list row made of a frame, an icon and a title, using the same dirty-flag
 * cycle as the brand row. Setters store a value, set a bit and request a rebind. executeBindings
 * snapshots and clears the bits, then updates only the affected views. Unlike the brand row, the
 * icon placeholder here is always the loading drawable.
 */
package app.ui.binding2;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.quarotec.common.retrofit.model.Model;

import app.binding.list.BindingAdapters;
import app.util.DimensionIds;
import app.util.DrawableIds;
import app.binding.adapters.TextBindingAdapters;

public class ModelItemBinding extends ModelBaseBinding {
    public final FrameLayout frameLayout;
    public final ImageView iconView;
    public final TextView titleView;
    // bit 0: model, bit 1: resources, bit 2: rebind all
    public long mDirtyFlags = -1;

    public ModelItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns the three tagged views in slots 0 to 2, and each tag is cleared once
        // the view is captured.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 32 selects the model and id 38 the resources; any other id returns false.
        if (32 == variableId) {
            setModel((Model) variable);
        } else if (38 == variableId) {
            setResources((Resources) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Reading and resetting the flags under the lock keeps bits set by a concurrent setter for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringMmodelIconImageUrlResourcesModelIconImageUrl = null;
        Model model = this.model;
        String javaLangStringMmodelGetTitleJavaLangString = null;
        Resources resources = this.resources;

        // The outer 0x7 test gates all reads, and the nested 0x5 test reads the title only when
        // the model bit or the rebind-all bit is set. Example: dirtyFlags 0x2 after setResources
        // recomputes the icon URL, but the title stays null and unused because the title block
        // below also needs 0x5.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.title
                    javaLangStringMmodelGetTitleJavaLangString = model.getTitle();
                }
            }
            // A null model leaves the URL null, and that null is still passed to the image loader
            // together with the loading placeholder.
            if (model != null) {
                // read model.iconImageUrl(resources)
                javaLangStringMmodelIconImageUrlResourcesModelIconImageUrl = model.iconImageUrl(resources);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both the placeholder drawable and the pixel size are read from the icon view's own
            // resources on every icon refresh.
            BindingAdapters.loadImage(this.iconView, javaLangStringMmodelIconImageUrlResourcesModelIconImageUrl, null, ViewDataBinding.getDrawableFromResource(this.iconView, DrawableIds.icon_loading_listing), null, this.iconView.getResources().getDimension(DimensionIds.avatar_size_55), null, Boolean.valueOf(true), null, Boolean.valueOf(true), null, null, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setText(this.titleView, javaLangStringMmodelGetTitleJavaLangString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to 0x4 alone is enough, since both masks in executeBindings
            // include that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setModel(Model Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0 refreshes both the icon and the title; the requestRebind below defers that
            // work to executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setResources(Resources Resources) {
        this.resources = Resources;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, so a field change never triggers a rebind.
        return false;
    }
}
