/*
 * Click listener whose action is picked by the kind fixed at construction, with the target cast
 * anew on each click.
 */
package unnamed;

import android.view.View;

import app.dialog.LogoutConfirmBinder;
import app.util.CommonUtils;

/**
 * Target is a LogoutConfirmBinder. Kind 0 dismisses its dialog; kind 1 navigates its fragment to
 * the clicked menu item's id.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((LogoutConfirmBinder) this.target).getDialog().dismiss();
                return;
            case 1:
                LogoutConfirmBinder binder = (LogoutConfirmBinder) this.target;
                // The item id is read at click time, and the null NavOptions argument passes no
                // extra navigation options.
                CommonUtils.navigate(binder.getOwner(), binder.getMenuItem().getItemId(), (androidx.navigation.NavOptions) null);
                return;
            default:
                // Kinds other than 0 and 1 throw NullPointerException.
                throw null;
        }
    }

    public MenuItemClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
