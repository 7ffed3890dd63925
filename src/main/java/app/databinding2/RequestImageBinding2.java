/*
 * Loads a RequestImage's large thumbnail into one ImageView. Each input sets its own bit:
 * resources 0x1, the request image 0x2, and the float given to setOverlayAlpha 0x4; invalidateAll
 * sets 0x8. Mask 0xf covers all four, so any change reloads the image. The URL comes from the
 * request image together with the resources. The float goes to loadImage as its sixth argument,
 * with the icon_loading_listing_image drawable as the fourth.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.R;
import com.quarotec.common.retrofit.model.RequestImage;

import app.binding.list.BindingAdapters;

public class RequestImageBinding2 extends RequestImageBinding {

    // views
    public final ImageView mboundView0;

    public RequestImageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private RequestImageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setResources((Resources) variable);
        }
        else if (20 == variableId) {
            setRequestImage((RequestImage) variable);
        }
        else if (48 == variableId) {
            // A value that is not a Float fails the cast with a ClassCastException.
            setOverlayAlpha((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resources resources = this.resources;
        RequestImage requestImage = this.requestImage;
        Float avatarSize = this.avatarSize;
        String requestImageImageThumbnailLargeUrlResources = null;

        // Example: setResources alone gives flags 0x1, which still matches 0xf, so the URL is
        // recomputed with the new resources and the image is loaded again. Without a request
        // image, the URL stays null.
        if ((dirtyFlags & 0xfL) != 0) {
                if (requestImage != null) {
                    requestImageImageThumbnailLargeUrlResources = requestImage.imageThumbnailLargeUrl(resources);
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            BindingAdapters.loadImage(this.mboundView0, requestImageImageThumbnailLargeUrlResources, null, ViewDataBinding.getDrawableFromResource(mboundView0, R.drawable.icon_loading_listing_image), null, avatarSize, null, true, null, null, null, null, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 matches mask 0xf, so the first pass loads the image even if no input was set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setResources(Resources resources) {
        this.resources = resources;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setRequestImage(RequestImage requestImage) {
        this.requestImage = requestImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4. The value is stored in avatarSize, which executeBindings hands to loadImage.
     */
    public void setOverlayAlpha(Float avatarSize) {
        this.avatarSize = avatarSize;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
