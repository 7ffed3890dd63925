/*
 * Binds a ServiceLevel to a card with a container, a mark icon, a title and a subtitle, and shows
 * the mark when the current CheckRequest refers to the same ServiceLevel object. Setters store
 * their value, set a dirty bit and request a rebind. The CheckRequest LiveData is also observed as
 * local field 0, so a new value reaches onFieldChange, sets the same bit and triggers another
 * pass. executeBindings snapshots and clears the bits, then updates each view only if one of its
 * inputs changed.
 */
package app.ui.binding2;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quarotec.common.retrofit.model.CheckRequest;
import com.quarotec.common.retrofit.model.ServiceLevel;

import app.binding.list.BindingAdapters;
import app.binding.adapters.TextBindingAdapters;

public class ServiceLevelCardBinding extends ServiceLevelBaseBinding {
    public final LinearLayout containerLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    // bit 0: checkRequests, bit 1: resources, bit 2: serviceLevel, bit 3: rebind all
    public long mDirtyFlags = -1;

    public ServiceLevelCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A local field count of 1 reserves the slot that setCheckRequests registers the LiveData
        // in.
        super(bindingComponent, root, 1);
        // mapBindings returns the four views in slots 0 to 3, and each binding tag is cleared once
        // the view is captured.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 38, 24 and 39 select resources, serviceLevel and checkRequests; the unchecked cast
        // relies on the caller passing a LiveData of CheckRequest.
        if (38 == variableId) {
            setResources((Resources) variable);
        } else if (24 == variableId) {
            setServiceLevel((ServiceLevel) variable);
        } else if (39 == variableId) {
            setCheckRequests((LiveData<CheckRequest>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onCheckRequestChanged(int fieldId) {
        // Field id 0 is the id a LiveData change arrives with; it sets bit 0x1, which feeds the
        // mark-icon block in executeBindings. Any other id returns false.
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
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
            // Bit 0x8 is part of all three masks in executeBindings, so it alone refreshes every
            // view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanGetValueMcheckRequestsBooleanTrueBooleanGetValueMcheckRequestsServiceLevelNullBooleanTrueBooleanMserviceLevel = false;
        Resources resources = this.resources;
        String serviceLevelSubtitle = null;
        ServiceLevel serviceLevel = this.serviceLevel;
        LiveData<CheckRequest> checkRequests = this.checkRequests;
        CheckRequest getValueMcheckRequestsCheckRequest = null;
        String serviceLevelTitle = null;

        // Mask 0xe covers resources, serviceLevel and rebind all, because the subtitle depends on
        // both inputs. Example: after only setCheckRequests, dirtyFlags is 0x1, which fails this
        // test and the 0xc test, so only the mark icon is updated.
        if ((dirtyFlags & 0xeL) != 0) {
            if (serviceLevel != null) {
                // read serviceLevel.credit(resources)
                serviceLevelSubtitle = serviceLevel.credit(resources);
            }
        }

        // Mask 0xc leaves out resources, since the title and the container tag depend on
        // serviceLevel alone.
        if ((dirtyFlags & 0xcL) != 0) {
            if (serviceLevel != null) {
                // read serviceLevel.title
                serviceLevelTitle = serviceLevel.getTitle();
            }
        }
        // Mask 0xd covers checkRequests, serviceLevel and rebind all. A null LiveData or an unset
        // value both give a null request, and the comparison below uses ==. An equal but separate
        // ServiceLevel object therefore hides the mark. With no request, the mark shows only when
        // serviceLevel is null too.
        if ((dirtyFlags & 0xdL) != 0) {
            // read the current value of checkRequests
            getValueMcheckRequestsCheckRequest = (checkRequests != null) ? checkRequests.getValue() : null;

            // the mark shows when the current request already uses this service level
            booleanGetValueMcheckRequestsBooleanTrueBooleanGetValueMcheckRequestsServiceLevelNullBooleanTrueBooleanMserviceLevel = (getValueMcheckRequestsCheckRequest != null ? getValueMcheckRequestsCheckRequest.getServiceLevel() : null) == serviceLevel;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The container's tag carries the bound ServiceLevel, so the level can be read back
            // from the view.
            this.containerLayout.setTag(serviceLevel);
            TextBindingAdapters.setText(this.titleView, serviceLevelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The computed match is boxed for the visibility adapter, which also receives a null
            // second argument.
            BindingAdapters.bindVisibilityAndHeight(this.iconView, Boolean.valueOf(booleanGetValueMcheckRequestsBooleanTrueBooleanGetValueMcheckRequestsServiceLevelNullBooleanTrueBooleanMserviceLevel), null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapters.setText(this.subtitleView, serviceLevelSubtitle);
        }
    }

    public void setServiceLevel(ServiceLevel ServiceLevel) {
        this.serviceLevel = ServiceLevel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setCheckRequests(LiveData<CheckRequest> CheckRequests) {
        // Registering on local field 0 replaces any earlier observer with one on the new LiveData;
        // that observer only delivers changes once a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, CheckRequests);
        this.checkRequests = CheckRequests;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; returning true tells the framework to request a rebind,
        // which then picks up bit 0x1.
        if (localFieldId != 0) {
            return false;
        }
        // local field 0 is always the registered checkRequests
        LiveData<?> changedCheckRequests = (LiveData<?>) object;
        return onCheckRequestChanged(fieldId);
    }
}
