/*
 * Fills a check request row: reference, brand, product and creation date texts, plus a status line
 * whose text and end icon depend on the request's status and result. setCheckRequest, setResources
 * and invalidateAll set dirty bits and request a rebind; executeBindings then works through a
 * chain of conditions, recording each outcome as a higher bit so later steps run only on the
 * branch that needs them. Nothing is observed, so changes inside a CheckRequest appear only after
 * it is set again or the binding is invalidated.
 */
package app.databinding2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.R;
import com.quarotec.common.retrofit.enums.RequestResult;
import com.quarotec.common.retrofit.enums.RequestStatus;
import com.quarotec.common.retrofit.model.Brand;
import com.quarotec.common.retrofit.model.CheckRequest;

import java.util.Date;

/**
 * The check request detail binding.
 * <p>
 * See the check result via {@link CheckRequestBinding}.
 */
public class RequestDetailBinding extends CheckRequestBinding {
    /**
     * Bit 1 marks a new check request, bit 2 new resources, bit 8 a full invalidation; the higher
     * bits exist only in the local copy inside executeBindings. Guarded by this.
     */
    public long dirtyFlags;
    public final TextView brandText;
    public final TextView dateText;
    public final LinearLayout itemLayout;
    public final TextView productText;
    public final TextView refText;
    public final TextView statusText;

    public RequestDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;

        // Six views, all found by binding tags in index order 0 to 5.
        final Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null);

        this.itemLayout = (LinearLayout) views[0];
        this.itemLayout.setTag(null);
        this.refText = (TextView) views[1];
        this.refText.setTag(null);
        this.statusText = (TextView) views[2];
        this.statusText.setTag(null);
        this.brandText = (TextView) views[3];
        this.brandText.setTag(null);
        this.productText = (TextView) views[4];
        this.productText.setTag(null);
        this.dateText = (TextView) views[5];
        this.dateText.setTag(null);
        setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        // 39 and 38 match the ids the two setters notify with; unknown ids return false.
        if (39 == variableId) {
            this.setCheckRequest((CheckRequest) value);
        }
        else if (38 == variableId) {
            this.setResources((Resources) value);
        }
        else if (41 == variableId) {
            final Boolean showStatus = (Boolean) value;
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks 9 and 11, so every text and the icon are recomputed.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    public void setCheckRequest(CheckRequest checkRequest) {
        this.checkRequest = checkRequest;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setResources(Resources resources) {
        this.resources = resources;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long loadingDirtyFlags;
        synchronized (this) {
            loadingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final CheckRequest checkRequest = this.checkRequest;
        final Resources resources = this.resources;
        String productTitle = null;
        String dateText = null;
        String refText = null;
        String brandTitle = null;
        RequestStatus status = null;
        boolean isCheckerPending = false;
        boolean isAdditionalPhotoPending = false;
        boolean visibleStatus = false;
        RequestResult result = null;
        boolean isRealResult = false;
        boolean isFakeResult = false;
        String statusText = null;
        String resultText = null;
        Drawable imageId = null;

        // The higher flag bits record which branch each condition took.
        if ((loadingDirtyFlags & 11) != 0) {
            // Mask 9, a new request or an invalidation, covers the plain texts; with a null
            // request the date and reference strings are still formatted, with null arguments.
            if ((loadingDirtyFlags & 9) != 0) {
                Date createdAt = null;
                String sid = null;
                Brand brand = null;
                if (checkRequest != null) {
                    productTitle = checkRequest.getProductTitle();
                    createdAt = checkRequest.getCreatedAt();
                    sid = checkRequest.getSid();
                    brand = checkRequest.getBrand();
                }
                // Each string is formatted through the target view's own Resources, not the
                // resources field.
                dateText = this.dateText.getResources().getString(R.string.created_at_x, createdAt);
                refText = this.refText.getResources().getString(R.string.ref_x, sid);
                brandTitle = brand != null ? brand.getTitle() : null;
            }

            // The status is read whenever bit 1, 2 or 8 is set, because the status text also
            // depends on resources.
            if (checkRequest != null) {
                status = checkRequest.getStatus();
            }
            isCheckerPending = status == RequestStatus.CHECKER_CHECK_PENDING;
            // Bits 32 and 16 record the checker-pending outcome for the icon path only (mask 9);
            // bits 131072 and 65536 record it for the text path, which also runs when only
            // resources changed.
            if ((loadingDirtyFlags & 9) != 0) {
                if (isCheckerPending) {
                    loadingDirtyFlags |= 32L;
                }
                else {
                    loadingDirtyFlags |= 16L;
                }
            }
            if ((loadingDirtyFlags & 11) != 0) {
                if (isCheckerPending) {
                    loadingDirtyFlags |= 131072L;
                }
                else {
                    loadingDirtyFlags |= 65536L;
                }
            }
        }

        // 65552 is 65536 | 16, so the additional-photo test runs only when the checker is not
        // pending, and its outcome bits 2048 and 1024 are set only on the icon path (bit 16).
        if ((loadingDirtyFlags & 65552) != 0) {
            isAdditionalPhotoPending = status == RequestStatus.ADDITIONAL_PHOTO_PENDING;
            if ((loadingDirtyFlags & 16) != 0) {
                if (isAdditionalPhotoPending) {
                    loadingDirtyFlags |= 2048L;
                }
                else {
                    loadingDirtyFlags |= 1024L;
                }
            }
        }
        if ((loadingDirtyFlags & 11) != 0) {
            // Either pending state shows the status string; bit 128 marks that case and bit 64 the
            // result string.
            visibleStatus = isCheckerPending ? true : isAdditionalPhotoPending;
            if ((loadingDirtyFlags & 11) != 0) {
                if (visibleStatus) {
                    loadingDirtyFlags |= 128L;
                }
                else {
                    loadingDirtyFlags |= 64L;
                }
            }
        }
        // 1216 is 1024 | 128 | 64, so the test reduces to bit 1024: neither pending state, on an
        // icon pass. Only then is the result read and compared with REAL.
        if ((loadingDirtyFlags & 1216) != 0 && (loadingDirtyFlags & 1024) != 0) {
            if (checkRequest != null) {
                result = checkRequest.getResult();
            }
            isRealResult = result == RequestResult.REAL;
            if ((loadingDirtyFlags & 1024) != 0) {
                if (isRealResult) {
                    loadingDirtyFlags |= 8192L;
                }
                else {
                    loadingDirtyFlags |= 4096L;
                }
            }
        }
        if ((loadingDirtyFlags & 192) != 0) {
            // Only one of the two strings is built, chosen by bit 128 or 64; with a null request
            // both stay null.
            statusText = (loadingDirtyFlags & 128) != 0 && checkRequest != null ? checkRequest.status(resources) : null;
            resultText = (loadingDirtyFlags & 64) != 0 && checkRequest != null ? checkRequest.result(resources) : null;
        }
        // When the status is visible the status string takes the result string's place, so the
        // single text view shows whichever applies.
        if ((loadingDirtyFlags & 11) != 0) {
            if (visibleStatus) {
                resultText = statusText;
            }
        }
        else {
            resultText = null;
        }
        // Bit 4096 means the result is not REAL, so FAKE is checked next; bit 16384 then leads to
        // the INDETERMINABLE check.
        if ((loadingDirtyFlags & 4096) != 0) {
            if (checkRequest != null) {
                result = checkRequest.getResult();
            }
            isFakeResult = result == RequestResult.FAKE;
            if ((loadingDirtyFlags & 4096) != 0) {
                if (isFakeResult) {
                    loadingDirtyFlags |= 32768L;
                }
                else {
                    loadingDirtyFlags |= 16384L;
                }
            }
        }
        if ((loadingDirtyFlags & 16384) != 0) {
            final boolean isIndeterminableResult = result == RequestResult.INDETERMINABLE;
            if ((loadingDirtyFlags & 16384) != 0) {
                if (isIndeterminableResult) {
                    loadingDirtyFlags |= 512L;
                }
                else {
                    loadingDirtyFlags |= 256L;
                }
            }
            // Indeterminable gets the purple icon, any other remaining result the grey one.
            imageId = isIndeterminableResult ? ViewDataBinding.getDrawableFromResource(this.statusText, R.drawable.icon_purple_small)
                    : ViewDataBinding.getDrawableFromResource(this.statusText, R.drawable.icon_grey_small);
        }
        // The next blocks walk back up the chain: each overrides the icon for its own match or
        // clears it when its branch was not taken, so the icon of the deepest matching step
        // survives. Example: no pending state and result REAL sets bits 16 and 1024 but not 4096,
        // so the icon is cleared here and then set to green below.
        if ((loadingDirtyFlags & 4096) != 0) {
            if (isFakeResult) {
                imageId = ViewDataBinding.getDrawableFromResource(this.statusText, R.drawable.icon_red_small);
            }
        }
        else {
            imageId = null;
        }
        if ((loadingDirtyFlags & 1024) != 0) {
            if (isRealResult) {
                imageId = ViewDataBinding.getDrawableFromResource(this.statusText, R.drawable.icon_green_small);
            }
        }
        else {
            imageId = null;
        }
        // For an additional-photo request bit 1024 is unset, so the icon is null by now and
        // becomes grey here.
        if ((loadingDirtyFlags & 16) != 0) {
            if (isAdditionalPhotoPending) {
                imageId = ViewDataBinding.getDrawableFromResource(this.statusText, R.drawable.icon_grey_small);
            }
        }
        else {
            imageId = null;
        }
        // A checker-pending request overrides all of the above with the yellow icon; on a
        // resources-only pass the value is null and is not applied.
        final Drawable b = (loadingDirtyFlags & 9) != 0
                ? isCheckerPending ? ViewDataBinding.getDrawableFromResource(this.statusText, R.drawable.icon_yellow_small) : imageId
                : null;
        // Text and icon are applied only on request or invalidation passes; setting resources
        // alone updates just the status text below.
        if ((loadingDirtyFlags & 9) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refText, refText);
            // Only the end slot is replaced; the start, top and bottom drawables are kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.statusText, b);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, brandTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productText, productTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateText);
        }
        // Runs for any of the three bits; the text is null when the request is null.
        if ((loadingDirtyFlags & 11) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, resultText);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
                           final int fieldId) {
        return false;
    }
}
