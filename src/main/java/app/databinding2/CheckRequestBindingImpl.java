/*
 * Binds a CheckRequest to a LinearLayout row with two TextViews showing the request's brand title
 * and model title. Setting the variable, directly or through setVariable, marks bit 0x1 in
 * dirtyFlags and asks for a rebind, while invalidateAll marks 0x2. executeBindings later reads and
 * clears the flags, walks request → brand/model → title with a null check at each step, and writes
 * both texts.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarotec.common.retrofit.model.Brand;
import com.quarotec.common.retrofit.model.CheckRequest;
import com.quarotec.common.retrofit.model.Model;

public class CheckRequestBindingImpl extends CheckRequestBinding2 {
    
    // 0x1: checkRequest, 0x2: invalidate all
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final TextView brandText;
    public final TextView modelText;
    
    public CheckRequestBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        // mapBindings fills a 3-slot array with the root layout at index 0 and the two text views
        // at 1 and 2; each view's tag is cleared once it has been picked up.
        final Object[] bindings = mapBindings(component, root, 3, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.brandText = (TextView) bindings[1];
        brandText.setTag(null);
        this.modelText = (TextView) bindings[2];
        modelText.setTag(null);
        setRootTag(root);
        // Forces a first pass, so both texts are written (as null) even before a request is set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 39 is the one setCheckRequest passes to notifyPropertyChanged; any other id
            // returns false.
            case 39:
                setCheckRequest((CheckRequest) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setCheckRequest(CheckRequest checkRequest) {
        this.checkRequest = checkRequest;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a setter that runs during binding
            // leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckRequest checkRequest = this.checkRequest;
        String checkRequestBrandTitle = null;
        String checkRequestModelTitle;
        
        // 0x3 covers the variable bit and the invalidate-all bit. Example: after
        // setCheckRequest(null) the flags are 0x1, so both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            Model checkRequestModel;
            Brand checkRequestBrand;
            if (checkRequest != null) {
                checkRequestModel = checkRequest.getModel();
                checkRequestBrand = checkRequest.getBrand();
            } else {
                checkRequestModel = null;
                checkRequestBrand = null;
            }
            checkRequestModelTitle = (checkRequestModel != null) ? checkRequestModel.getTitle() : null;
            if (checkRequestBrand != null) {
                checkRequestBrandTitle = checkRequestBrand.getTitle();
            }
        } else {
            checkRequestModelTitle = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(brandText, checkRequestBrandTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(modelText, checkRequestModelTitle);
        }
    }
    
}
