/*
 * Turns a click into a call on the host binding's plan callback. The plan and callback are read
 * from the binding at click time, so the call always uses the values most recently set.
 */
package app.ui.click;

import android.view.View;

import com.quarotec.common.retrofit.model.Plan;

import app.databinding2.PlanBindingBase;
import app.databinding2.PlanSelectionBinding;

import app.binding.list.BindingListAdapter;

public final class PlanClickListener implements View.OnClickListener {
    public final PlanClickHost callback;
    public final int position;
    
    public PlanClickListener(final PlanClickHost callback, final int position) {
        this.callback = callback;
        this.position = position;
    }
    
    @Override
    public void onClick(final View view) {
        // The host must be a PlanSelectionBinding; any other host type fails this cast with a
        // ClassCastException.
        final PlanBindingBase planBindingBase = (PlanSelectionBinding)this.callback;
        final Plan plan = planBindingBase.plan;
        final BindingListAdapter.ItemCallback<Plan> planSelector = planBindingBase.planSelector;
        // With no callback set the click does nothing; a null plan is passed on unchanged.
        if (planSelector != null) {
            planSelector.onItemClicked(plan);
        }
    }
    
    public interface PlanClickHost {
    }
}
