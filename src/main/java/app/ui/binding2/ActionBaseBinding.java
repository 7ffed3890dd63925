/*
 * Abstract data-binding base that keeps four text values and three click listeners as public
 * fields for a subclass layout to bind; its constructor only forwards to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBaseBinding extends ViewDataBinding {

    public String caption;

    public String description;

    public String subtitle;

    public String title;

    public View.OnClickListener onPrimaryClick;

    public View.OnClickListener onSecondaryClick;

    public View.OnClickListener onTertiaryClick;

    public ActionBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
