/*
 * Binds one Plan row: the credit and price texts, whether the credit and price fields show (they
 * do when this plan is the view model's selected plan), and a click container that passes the plan
 * to a callback. Each setter stores its variable, sets a dirty bit and requests a rebind;
 * executeBindings snapshots the bits and updates only the views whose inputs changed. The selected
 * plan is a LiveData observed through local field slot 0, so a selection change elsewhere reruns
 * the comparison without any setter call.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.OrderViewModel;
import app.binding.list.BindingAdapters;
import app.binding.list.BindingListAdapter;
import app.ui.click.PlanClickListener;

import com.quarotec.client.R;
import com.quarotec.common.retrofit.model.Plan;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PlanSelectionBinding extends PlanBindingBase implements PlanClickListener.PlanClickHost {
    public final TextInputEditText creditInput;
    public final TextInputLayout creditLayout;
    public final FrameLayout frameLayout;
    public final TextInputEditText priceInput;
    public final TextInputLayout priceLayout;
    public final TextView priceText;
    public final FrameLayout selectContainer;
    public final View.OnClickListener selectListener;
    /**
     * Bits: 0x1 selected-plan LiveData changed, 0x2 plan, 0x4 view model, 0x8 callback, 0x10 full
     * rebind from invalidateAll.
     */
    public long dirtyFlags;
    
    public PlanSelectionBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        // The 1 reserves one observed-field slot, used for the selected-plan LiveData as local
        // field 0.
        super(component, view, 1);
        this.dirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, null);
        this.frameLayout = (FrameLayout)bindings[0];
        this.frameLayout.setTag(null);
        this.creditLayout = (TextInputLayout)bindings[1];
        this.creditLayout.setTag(null);
        this.creditInput = (TextInputEditText)bindings[2];
        this.creditInput.setTag(null);
        this.priceLayout = (TextInputLayout)bindings[3];
        this.priceLayout.setTag(null);
        this.priceInput = (TextInputEditText)bindings[4];
        this.priceInput.setTag(null);
        this.priceText = (TextView)bindings[5];
        this.priceText.setTag(null);
        this.selectContainer = (FrameLayout)bindings[6];
        this.selectContainer.setTag(null);
        setRootTag(view);
        // This listener is created once and attached only on a full rebind; it reads plan and
        // callback at click time, so later setCallback calls need no view update.
        this.selectListener = new PlanClickListener(this, 1);
        this.invalidateAll();
    }
    
    /**
     * Only field id 0 sets the selected-plan bit, and returning true lets the caller schedule a
     * rebind; other ids are ignored.
     */
    public final boolean onChangeSelectedPlan(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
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
            // 16 is the 0x10 bit, which every mask in executeBindings includes, so all views are
            // refreshed and the click listener is attached.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final androidx.lifecycle.LiveData selectedPlan = (androidx.lifecycle.LiveData)object;
        return this.onChangeSelectedPlan(fieldId);
    }
    
    public void setCallback(final BindingListAdapter.ItemCallback<Plan> planSelector) {
        this.planSelector = planSelector;
        synchronized (this) {
            // The callback bit is in none of the masks in executeBindings, because the click
            // listener reads planSelector when clicked.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }
    
    public void setPlan(final Plan plan) {
        this.plan = plan;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }
    
    public void setViewModel(final OrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Plan plan = this.plan;
        final OrderViewModel viewModel = this.viewModel;
        boolean selected = false;
        // Bits 0x1, 0x2 and 0x4: selected plan, plan and view model changed
        final long selectionFlags = 23L & dirtyFlags;
        String priceInputText;
        String creditInputText;
        String priceTextValue;
        // 23 is 0x17, so a full rebind (0x10) also enters this branch, while a callback change
        // alone (0x8) does not.
        if (selectionFlags != 0L) {
            // 0x12 is a plan change or a full rebind: the texts depend only on the plan, so a
            // selection or view model change leaves them alone.
            if ((dirtyFlags & 0x12L) != 0x0L) {
                int credit;
                String price;
                if (plan != null) {
                    credit = plan.getCredit();
                    price = plan.getPrice();
                }
                else {
                    // With no plan, credit 0 and a null price are formatted into the strings.
                    price = null;
                    credit = 0;
                }
                // Both input fields get the same credits string, each formatted with its own
                // view's resources.
                priceInputText = this.priceInput.getResources().getString(R.string.get_x_credits, credit);
                creditInputText = this.creditInput.getResources().getString(R.string.get_x_credits, credit);
                priceTextValue = this.priceText.getResources().getString(R.string.dollar_x, price);
            }
            else {
                priceInputText = null;
                creditInputText = null;
                priceTextValue = null;
            }
            androidx.lifecycle.LiveData<Plan> selectedPlan;
            if (viewModel != null) {
                selectedPlan = viewModel.getSelectedPlan();
            }
            else {
                selectedPlan = null;
            }
            // Moves the slot 0 observer to the current view model's LiveData, so later selection
            // changes reach onFieldChange; passing null stops observing.
            this.updateLiveDataRegistration(0, selectedPlan);
            // This compares references: the row is selected only when the LiveData holds this same
            // Plan object, and with no plan and no selected value, null == null also gives true.
            if ((selectedPlan != null ? (Plan)selectedPlan.getValue() : null) == plan) {
                selected = true;
            }
        }
        else {
            priceInputText = null;
            creditInputText = null;
            priceTextValue = null;
        }
        if (selectionFlags != 0L) {
            BindingAdapters.bindVisibility(this.creditLayout, selected);
            BindingAdapters.bindVisibilityAndHeight(this.priceLayout, Boolean.valueOf(selected), null);
        }
        if ((dirtyFlags & 0x12L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditInput, creditInputText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceInput, priceInputText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextValue);
        }
        // Only a full rebind sets the listener, and the constructor's invalidateAll guarantees
        // one.
        if ((0x10L & dirtyFlags) != 0x0L) {
            this.selectContainer.setOnClickListener(this.selectListener);
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 35, 37 and 33 go to plan, view model and callback; any other id returns false.
        if (35 == variableId) {
            this.setPlan((Plan)variable);
        }
        else if (37 == variableId) {
            this.setViewModel((OrderViewModel)variable);
        }
        else {
            if (33 != variableId) {
                return false;
            }
            this.setCallback((BindingListAdapter.ItemCallback<Plan>)variable);
        }
        return true;
    }
}
