/*
 * Turns a CheckRequest into the text of a detail layout: a reference line, the brand title, the
 * product title, a creation-date line, the remarks and a fixed service-level line. setRequest and
 * invalidateAll record what changed as bits in dirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock and rewrites only the views whose inputs are
 * marked. Bit 0x2 marks a new request and bit 0x4 a full refresh. The constructor ends with
 * invalidateAll so that the first pass fills every view.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarotec.client.R;
import com.quarotec.common.retrofit.model.Brand;
import com.quarotec.common.retrofit.model.CheckRequest;

import java.util.Date;

public class CheckRequestDetailBinding extends CheckRequestBindingBase  {

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the value to 0x4.
     */
    public long dirtyFlags = -1;

    public final LinearLayout layoutRoot;

    public final TextView sidText;

    public final TextView brandText;

    public final TextView productTitleText;

    public final carbon.widget.TextView serviceLevelText;

    public final TextView createdAtText;

    public final TextView remarksText;

    public CheckRequestDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings gathers the 7 tagged views of root into an array by binding index; each cast
        // below must match the view type at that index or it throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null);
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view; the same is done
        // for each mapped view.
        this.layoutRoot.setTag(null);
        this.sidText = (TextView) bindings[1];
        this.sidText.setTag(null);
        this.brandText = (TextView) bindings[2];
        this.brandText.setTag(null);
        this.productTitleText = (TextView) bindings[3];
        this.productTitleText.setTag(null);
        this.serviceLevelText = (carbon.widget.TextView) bindings[4];
        this.serviceLevelText.setTag(null);
        this.createdAtText = (TextView) bindings[5];
        this.createdAtText.setTag(null);
        this.remarksText = (TextView) bindings[6];
        this.remarksText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only the refresh bit is set, yet it is enough: executeBindings tests 0x6, which
                // includes 0x4, and tests 0x4 on its own, so every view is rewritten.
                this.dirtyFlags = 0x4L;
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
        // The resources value is cast and then dropped; the method still returns true, and a value
        // of the wrong type throws ClassCastException.
        if (38 == variableId) {
            Resources resources = (Resources) variable;
        }
        else if (39 == variableId) {
            setRequest((CheckRequest) variable);
        }
        else {
            // Ids this binding does not know return false so the caller can tell the variable was
            // not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequest(@Nullable CheckRequest request) {
        // The field is written before the bit is set and the rebind is requested, so the pass that
        // follows reads the new request.
        this.request = request;
        synchronized(this) {
            // OR-ing keeps any bits already pending from earlier calls.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so a setter called while the pass runs
        // marks bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckRequest request = this.request;
        String requestProductTitle = null;
        String requestRemarks = null;
        String requestBrandTitle = null;
        String createdAtString = null;
        String refString = null;

        // 0x6 is 0x2 | 0x4. After only setRequest, the flags are 0x2 and 0x2 & 0x6 = 2, so the
        // texts are rebuilt while the 0x4 block below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                Date createdAt = null;
                String requestSid = null;
                Brand requestBrand = null;

                // With a null request every value stays null, but both format strings are still
                // built, with null as their argument.
                if (request != null) {
                    // read request.productTitle
                    requestProductTitle = request.getProductTitle();
                    // read request.remarks
                    requestRemarks = request.getRemarks();
                    // read request.createdAt
                    createdAt = request.getCreatedAt();
                    // read request.sid
                    requestSid = request.getSid();
                    // read request.brand
                    requestBrand = request.getBrand();
                }

                // read resources.getString(R.string.created_at_x, request.createdAt)
                createdAtString = createdAtText.getResources().getString(R.string.created_at_x, createdAt);
                // read resources.getString(R.string.ref_x, request.sid)
                refString = sidText.getResources().getString(R.string.ref_x, requestSid);
                // read request.brand.title
                requestBrandTitle = requestBrand != null ? requestBrand.getTitle() : null;
        }
        // The same mask guards the writes, so views are only set when their strings were computed
        // above.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sidText, refString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, requestBrandTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTitleText, requestProductTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtText, createdAtString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarksText, requestRemarks);
        }
        // The service-level text depends on no variable, so only a full refresh rewrites it;
        // setRequest never changes this view.
        if ((dirtyFlags & 0x4L) != 0) {
                String serviceLevelString;

                // read resources.getString(R.string.within_24_hrs)
                serviceLevelString = serviceLevelText.getResources().getString(R.string.within_24_hrs);
                // read resources.getString(R.string.service_level_, resources.getString(R.string.within_24_hrs))
                serviceLevelString = serviceLevelText.getResources().getString(R.string.service_level_, serviceLevelString);
            // The within_24_hrs string is first looked up and then passed as the argument of
            // service_level_, so the view shows one string nested inside the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceLevelText, serviceLevelString);
        }
    }
}
