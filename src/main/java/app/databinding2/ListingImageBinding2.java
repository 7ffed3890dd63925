/*
 * Binds one listing image cell. The request image's url drives the image load, its loading
 * placeholder and the badge; a url string or the optional label fills the text; boolean flags and
 * the thumbnail decide whether the root is shown. Setters store their value, OR a bit into
 * dirtyFlags and request a rebind, and executeBindings consumes the bits to update only the
 * affected views. The setters cross over: setFlagOne fills flagThree (0x40), setFlagTwo fills
 * flagOne (0x4) and setVisible fills flagTwo (0x2). The other bits are requestImage 0x1, url 0x8,
 * size 0x20, resources 0x80, click listener 0x100 and invalidation 0x200.
 */
package app.databinding2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.list.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import carbon.widget.FrameLayout;
import carbon.widget.ImageView;

import com.quarotec.client.R;
import com.quarotec.common.retrofit.model.RequestImage;

public class ListingImageBinding2 extends RequestImageBinding3  {

    @NonNull
    public final ImageView listingImage;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @Nullable
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final TextView optionalText;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x200.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public ListingImageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ListingImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered (count 0). The frame layout goes to the superclass
        // as its only view argument.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        frameLayout.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.listingImage = (ImageView) bindings[2];
        this.listingImage.setTag(null);
        this.badgeImage = (android.widget.ImageView) bindings[3];
        this.badgeImage.setTag(null);
        this.optionalText = (TextView) bindings[4];
        this.optionalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every view-updating mask in executeBindings, so it alone
                // refreshes every view.
                dirtyFlags = 512L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each accepted id reaches exactly one setter. An unknown id returns false and changes
        // nothing.
        if (20 == variableId) {
            setRequestImage((RequestImage) variable);
        }
        else if (17 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (16 == variableId) {
            setFlagTwo((Boolean) variable);
        }
        else if (43 == variableId) {
            setUrl((String) variable);
        }
        else if (34 == variableId) {
            // accepted but not bound; only the type is checked
            Drawable borderDrawable = (Drawable) variable;
        }
        else if (22 == variableId) {
            setSize((Integer) variable);
        }
        else if (18 == variableId) {
            setFlagOne((Boolean) variable);
        }
        else if (38 == variableId) {
            setResources((Resources) variable);
        }
        else if (33 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSize(@Nullable Integer sizeValue) {
        this.sizeValue = sizeValue;
        synchronized(this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setFlagOne(@Nullable Boolean flagOne) {
        // Note the crossing: this setter fills flagThree, which matters only when the request
        // image has no url, where it sets the badge.
        this.flagThree = flagOne;
        synchronized(this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setFlagTwo(@Nullable Boolean flagTwo) {
        // Fills flagOne, which together with the thumbnail check decides the root's visibility.
        this.flagOne = flagTwo;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setVisible(@Nullable Boolean visible) {
        // Fills flagTwo, which is passed straight to bindVisibility for the optional text.
        this.flagTwo = visible;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setResources(@Nullable Resources resources) {
        this.resources = resources;
        synchronized(this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setUrl(@Nullable String url) {
        this.urlValue = url;
        synchronized(this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setRequestImage(@Nullable RequestImage requestImage) {
        this.requestImage = requestImage;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so setters running during the pass
        // re-mark their bits for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RequestImage requestImage = this.requestImage;
        Boolean flagTwo = this.flagTwo;
        Boolean flagOne = this.flagOne;
        String url = this.urlValue;
        Integer sizeValue = this.sizeValue;
        Boolean flagThree = this.flagThree;
        Resources resources = this.resources;
        View.OnClickListener clickListener = this.clickListener;
        boolean rootVisible = false;
        boolean hasImageUrl;
        Drawable loadingDrawable;
        String requestImageImageUrl;
        // Runs on a new request image, on setFlagOne or on invalidation. A null request image or a
        // null url counts as length 0.
        if ((dirtyFlags & 0x241L) != 0) {
            if (requestImage != null) {
                requestImageImageUrl = requestImage.getImageUrl();
            }
            else {
                requestImageImageUrl = null;
            }
            int imageUrlLength;
            if (requestImageImageUrl != null) {
                imageUrlLength = requestImageImageUrl.length();
            }
            else {
                imageUrlLength = 0;
            }
            // Example: a null or zero-length url leaves loadingDrawable null, while a url of
            // length 12 selects icon_loading_listing.
            if ((dirtyFlags & 0x201L) != 0) {
                boolean imageUrlEmpty = imageUrlLength == 0;
                if (imageUrlEmpty) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
                // the loading placeholder is only used while there is an image to load
                if (!imageUrlEmpty) {
                    loadingDrawable = ViewDataBinding.getDrawableFromResource(listingImage, R.drawable.icon_loading_listing);
                }
                else {
                    loadingDrawable = null;
                }
            }
            else {
                loadingDrawable = null;
            }
            // Bit 0x1000 (no url) lets badgeVisible use flagThree below; 0x2000 marks that a url
            // is present.
            hasImageUrl = imageUrlLength > 0;
            if (hasImageUrl) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }
        else {
            requestImageImageUrl = null;
            loadingDrawable = null;
            hasImageUrl = false;
        }

        boolean flagOneValue;
        // Mask 0x285 covers the request image, resources, flagOne and invalidation. safeUnbox
        // turns a null flagOne into false, and only a true value sets 0x20000 for the thumbnail
        // check.
        if ((dirtyFlags & 0x285L) != 0) {
            flagOneValue = ViewDataBinding.safeUnbox(flagOne);
            if (flagOneValue) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        else {
            flagOneValue = false;
        }
        boolean urlMissing;
        // Runs when url was set or on invalidation. A null url is replaced further down by the
        // optional string resource.
        if ((dirtyFlags & 0x208L) != 0) {
            urlMissing = url == null;
            if (urlMissing) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        else {
            urlMissing = false;
        }
        // Example: flagOne TRUE with a request image whose imageThumbnailUrl(resources) returns
        // null gives true. A null request image also gives true, since the ternary then yields
        // null. With flagOne false or null, 0x20000 is clear and the result is false.
        boolean thumbnailMissing = (dirtyFlags & 0x20000L) != 0
                && (requestImage != null ? requestImage.imageThumbnailUrl(resources) : null) == null;
        if ((dirtyFlags & 0x208L) != 0) {
            if (urlMissing) {
                url = optionalText.getResources().getString(R.string.optional);
            }
        }
        else {
            url = null;
        }
        // the badge shows whenever there is an image url, otherwise it follows flagThree
        boolean badgeVisible = (dirtyFlags & 0x1000L) != 0 ? ViewDataBinding.safeUnbox(flagThree) : false;
        // 0x1000 can be set only in a pass that also entered the 0x241 block. A pass that skips
        // that block leaves badgeVisible false, and the badge is not rebound.
        if ((dirtyFlags & 0x241L) != 0) {
            if (hasImageUrl) {
                badgeVisible = true;
            }
        }
        else {
            badgeVisible = false;
        }
        // the root hides only when flagOne is set and the request image has no thumbnail
        if ((dirtyFlags & 0x285L) != 0 && flagOneValue) {
            // rootVisible holds the hide condition and is negated when passed to bindVisibility,
            // so true here means the constraint root receives false.
            rootVisible = thumbnailMissing;
        }

        if ((dirtyFlags & 0x220L) != 0) {
            // The frame's tag carries the size Integer, or null when unset; the constructor
            // cleared it before the first pass.
            frameLayout.setTag(sizeValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            frameLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x285L) != 0) {
            BindingAdapters.bindVisibility(constraintRoot, !rootVisible);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            android.widget.ImageView listingImageView = this.listingImage;
            // Reloads only on a request image change or on invalidation. A setFlagOne change alone
            // enters the 0x241 block but skips this load, because 0x201 excludes 0x40.
            BindingAdapters.loadImage(listingImageView, requestImageImageUrl, null, loadingDrawable, null, Float.valueOf(listingImageView.getResources().getDimension(R.dimen.avatar_size_55)), null, java.lang.Boolean.valueOf(true), null, java.lang.Boolean.valueOf(true), null, null, false);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            BindingAdapters.bindVisibility(badgeImage, badgeVisible);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // flagTwo is passed boxed, null included, to bindVisibility.
            BindingAdapters.bindVisibility(optionalText, flagTwo);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // Writes either the url given to setUrl or, when that was null, the optional string
            // resource.
            TextViewBindingAdapter.setText(optionalText, url);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
