/*
 * Shows the total held in a ListingViewModel's live data as count text, and shows or hides the
 * count container and label by showCount. Bits in dirtyFlags: 0x1 means the total's value changed,
 * 0x2 a new view model, 0x4 a new showCount and 0x8 a full refresh. Each pass registers the view
 * model's total as observed slot 0, so a later value change comes back through onFieldChange, sets
 * 0x1 and brings another executeBindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.account.ListingViewModel;
import app.binding.list.BindingAdapters;
import app.binding.list.TrackedLiveData;
import com.quarotec.client.R;

public class CountBinding extends CountBaseBinding  {
    /**
     * -1 sets every bit, so bindings count as pending until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public final TextView countText;

    public final TextView countLabel;

    public final ConstraintLayout countContainer;

    public final LinearLayout rootLayout;

    public CountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                        @NonNull View root) {
        // One local field slot is reserved; it is the slot 0 that executeBindings hands to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.countLabel = (TextView) bindings[3];
        this.countLabel.setTag(null);
        this.countContainer = (ConstraintLayout) bindings[1];
        this.countContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 falls inside both masks used by executeBindings, 0xb for the text and 0xc
                // for visibility, so one bit refreshes every view.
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
        if (27 == variableId) {
            setViewModel((ListingViewModel) variable);
        }
        else if (40 == variableId) {
            setShowCount((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ListingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setShowCount(@Nullable java.lang.Boolean showCount) {
        this.showCount = showCount;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object_, int fieldId) {
        // Only slot 0, the total, is observed; changes reported for any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        TrackedLiveData total = (TrackedLiveData) object_;
        return onChangeTotal(fieldId);
    }
    public final boolean onChangeTotal(int fieldId) {
        // Field id 0 means the observed value itself changed; any other id returns false, which
        // asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListingViewModel viewModel = this.viewModel;
        java.lang.Boolean showCount = this.showCount;
        java.lang.String countString = null;
        java.lang.Integer total1 = null;
        boolean totalNull = false;

        // 0xb is 0x1 | 0x2 | 0x8, so the total is reread when its value, the view model or
        // everything changed; a showCount change alone (0x4) skips this work.
        if ((dirtyFlags & 0xbL) != 0) {
                TrackedLiveData<java.lang.Integer> total = null;

                if (viewModel != null) {
                    // read viewModel.total
                    total = viewModel.getTotal();
                }
                // Registering again on each pass moves observation to the new view model's total;
                // a null total leaves slot 0 with nothing to watch.
                updateLiveDataRegistration(0, total);


                if (total != null) {
                    // read viewModel.total.value
                    total1 = total.getValue();
                }
                totalNull = total1 == null;
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= totalNull ? 0x20L : 0x10L;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // read resources.getString(R.string.count_x, total==null?0:total.intValue())
            int count = totalNull ? 0 : total1.intValue();
            countString = this.countText.getResources().getString(R.string.count_x, java.lang.Integer.valueOf(count));
        }

        // 0xc is 0x4 | 0x8, so visibility is applied again only for a new showCount or a full
        // refresh, not when the total changes.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.bindVisibility(this.countContainer, showCount);
            BindingAdapters.bindVisibility(this.countLabel, showCount);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs under the same mask as the block that built countString, so the text is never
            // set from the unfilled null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countString);
        }
    }
}
