/*
 * Binds a Brand to a list row made of a frame, an icon and a title. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears those bits under
 * the object lock and refreshes only the views whose inputs changed. The icon is loaded from a URL
 * resolved with the current Resources. Its placeholder drawable depends on whether the brand's raw
 * icon URL is non-empty. mDirtyFlags is the state shared by the setters, hasPendingBindings and
 * executeBindings.
 */
package app.ui.binding2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.quarotec.common.retrofit.model.Brand;

import app.binding.list.BindingAdapters;
import app.util.DimensionIds;
import app.util.DrawableIds;
import app.binding.adapters.TextBindingAdapters;

public class BrandItemBinding extends BrandBaseBinding {
    public final FrameLayout frameLayout;
    public final ImageView iconView;
    public final TextView titleView;
    // bit 0: brand, bit 1: resources, bit 2: rebind all, bits 3-4: chosen icon placeholder
    public long mDirtyFlags = -1;

    public BrandItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns the three tagged views in slots 0 to 2, and each binding tag is
        // cleared once the view is captured.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // The first pass covers every view, because the rebind-all bit set here is part of every
        // mask in executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 3 and 38 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false to report that the variable does not belong to this layout.
        if (3 == variableId) {
            setBrand((Brand) variable);
        } else if (38 == variableId) {
            setResources((Resources) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter that runs while views are
        // being updated sets bits for the next pass instead of having them cleared by this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Brand brand = this.brand;
        Resources resources = this.resources;
        String javaLangStringMbrandGetIconImageUrlBrandIconImageUrlResources = null;
        Drawable drawableIconImageJavaLangObject = null;
        String mbrandGetTitleJavaLangString = null;
        boolean mbrandGetIconImageUrlInt0View1BooleanTrue = false;
        String mbrandGetIconImageUrl = null;

        // Mask 0x7 covers brand, resources and rebind all. Example: after only setResources,
        // dirtyFlags is 0x2, which passes this test but fails the 0x5 title test below, so only
        // the icon is reloaded.
        if ((dirtyFlags & 0x7L) != 0) {
            // The raw getIconImageUrl value only decides the placeholder, while the loader
            // receives iconImageUrl(resources). An empty raw URL counts like null because length 0
            // is not greater than 0. With a null brand, both values stay null, so the generic
            // brands icon is chosen and the loader gets a null URL.
            if (brand != null) {
                // read brand.iconImageUrl
                mbrandGetIconImageUrl = brand.getIconImageUrl();
                // read brand.iconImageUrl(resources)
                javaLangStringMbrandGetIconImageUrlBrandIconImageUrlResources = brand.iconImageUrl(resources);
            }

            // read (brand.iconImageUrl != null ? brand.iconImageUrl.length() : 0) > 0
            mbrandGetIconImageUrlInt0View1BooleanTrue = (mbrandGetIconImageUrl != null ? mbrandGetIconImageUrl.length() : 0) > 0;
            if ((dirtyFlags & 0x7L) != 0) {
                if (mbrandGetIconImageUrlInt0View1BooleanTrue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // loading placeholder when the brand has an icon, the generic brands icon otherwise
            drawableIconImageJavaLangObject = ViewDataBinding.getDrawableFromResource(iconView, mbrandGetIconImageUrlInt0View1BooleanTrue ? DrawableIds.icon_loading_listing : DrawableIds.icon_all_brands);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (brand != null) {
                // read brand.title
                mbrandGetTitleJavaLangString = brand.getTitle();
            }
        }
        // The size is read in pixels from the icon view's own Resources rather than from the bound
        // resources field, and it is passed with the URL and placeholder to the shared loader.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.loadImage(this.iconView, javaLangStringMbrandGetIconImageUrlBrandIconImageUrlResources, null, drawableIconImageJavaLangObject, null, this.iconView.getResources().getDimension(DimensionIds.avatar_size_55), null, Boolean.valueOf(true), null, Boolean.valueOf(true), null, null, false);
        }
        // A null brand leaves the title null, and that null is still handed to the text adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setText(this.titleView, mbrandGetTitleJavaLangString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 that the field holds until
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with the rebind-all bit
            // alone, which is enough because every mask in executeBindings includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setBrand(Brand Brand) {
        this.brand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls made before the next frame are merged into one pass.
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
        // The constructor passes a local field count of 0, so there are no observed fields and a
        // field change never triggers a rebind.
        return false;
    }
}
