/*
 * Puts a LandingFragment's two click listeners on two buttons through Android data binding. The
 * constructor finds four views by their layout tags, then marks everything dirty. setFragment, or
 * setVariable with id 15, stores the fragment and sets its own dirty bit. executeBindings then
 * reads and clears the bits under the lock and applies the listeners.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.fragment.landing.LandingFragment;
import com.google.android.material.button.MaterialButton;

public class LandingBinding extends LandingBindingBase {
    public final MaterialButton firstButton;
    public final RelativeLayout contentLayout;
    public final MaterialButton secondButton;
    public final LinearLayout rootLayout;
    /**
     * Dirty bits: 0x1 means the fragment changed and 0x2 means a full rebind was requested; any
     * nonzero value means work is pending.
     */
    public long dirtyFlags;
    
    public LandingBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        // The array has four slots filled from the tagged views, so indices 0 to 3 match the casts
        // below; each tag is then cleared.
        final Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout)bindings[1];
        this.contentLayout.setTag(null);
        this.firstButton = (MaterialButton)bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (MaterialButton)bindings[3];
        this.secondButton.setTag(null);
        setRootTag(view);
        this.invalidateAll();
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
            // Plain assignment can drop a pending 0x1 bit, but executeBindings tests both bits
            // together, so the listeners are still reapplied.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    public void setFragment(final LandingFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Because the flags are cleared inside the lock, a setter that runs during this pass
            // sets fresh bits and triggers another pass.
            this.dirtyFlags = 0L;
        }
        final LandingFragment fragment = this.fragment;
        View.OnClickListener signUpClickListener = null;
        // After invalidateAll, 3 & 2 = 2, so the listeners are applied; with no fragment both are
        // null, which removes any listener on the buttons.
        final long fragmentFlags = 3L & dirtyFlags;
        View.OnClickListener signInClickListener;
        if (fragmentFlags != 0L && fragment != null) {
            signInClickListener = fragment.getSignInClickListener();
            signUpClickListener = fragment.getSignUpClickListener();
        }
        else {
            signInClickListener = null;
        }
        if (fragmentFlags != 0L) {
            // The first button gets the sign-up listener and the second gets the sign-in one.
            this.firstButton.setOnClickListener(signUpClickListener);
            this.secondButton.setOnClickListener(signInClickListener);
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (15 != variableId) {
            return false;
        }
        this.setFragment((LandingFragment)variable);
        return true;
    }
}
