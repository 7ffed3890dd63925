/*
 * Shows a plan purchase confirmation: a reference line built from the order's transaction sid, and
 * a done button. setFragment sets bit 0x1 and setPlanOrder sets bit 0x2. executeBindings rebuilds
 * the reference text for mask 0x6 and rebinds the button listener for mask 0x5; both masks include
 * the full-refresh bit 0x4. The two paths are independent, so a new order never resets the
 * listener and a new fragment never touches the text.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.R;
import com.quarotec.client.fragment.plans.PlanPurchasedFragment;
import com.quarotec.common.retrofit.model.PlanOrder;
import com.quarotec.common.retrofit.model.Transaction;
import com.google.android.material.button.MaterialButton;

import app.binding.adapters.TextBindingAdapters;

public class PlanPurchasedBinding2 extends PlanPurchasedBinding {

    // views
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final MaterialButton mboundView2;

    public PlanPurchasedBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PlanPurchasedBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 15 and 36 choose the setter; any other id returns false.
        if (15 == variableId) {
            setFragment((PlanPurchasedFragment) variable);
        }
        else if (36 == variableId) {
            setPlanOrder((PlanOrder) variable);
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
        PlanPurchasedFragment fragment = this.planPurchasedFragment;
        PlanOrder order = this.planOrder;
        String orderTransactionSidRefX = null;
        long fragmentDirtyFlags = dirtyFlags & 0x5L;
        // With no fragment the listener is null, and setOnClickListener(null) removes any earlier
        // listener from the button.
        View.OnClickListener fragmentDoneClickListener = (fragmentDirtyFlags != 0 && fragment != null) ? fragment.getDoneClickListener() : null;
        long orderDirtyFlags = dirtyFlags & 0x6L;

        if (orderDirtyFlags != 0) {
                Transaction orderTransaction = null;
                if (order != null) {
                    orderTransaction = order.getTransaction();
                }

                // Example: with no order, or an order whose transaction is null, R.string.ref_x is
                // still formatted, with null as its argument, so the text is rewritten on every
                // matching pass.
                if (orderTransaction != null) {
                    orderTransactionSidRefX = orderTransaction.getSid();
                }

                orderTransactionSidRefX = mboundView1.getResources().getString(R.string.ref_x, orderTransactionSidRefX);
        }
        if (orderDirtyFlags != 0) {
            TextBindingAdapters.setText(this.mboundView1, orderTransactionSidRefX);
        }
        if (fragmentDirtyFlags != 0) {
            this.mboundView2.setOnClickListener(fragmentDoneClickListener);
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
            // 0x4 lies in both masks, so a full refresh rebuilds both the text and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setFragment(PlanPurchasedFragment fragment) {
        this.planPurchasedFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setPlanOrder(PlanOrder order) {
        this.planOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
