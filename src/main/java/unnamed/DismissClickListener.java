/*
 * Click listener whose action is fixed by the kind given at construction; the target is cast on
 * every click, so a target of the wrong type only fails, with ClassCastException, when clicked.
 */
package unnamed;

import android.view.View;

import app.navigation.owners.RequestUpdateBinder;
import app.util.CommonUtils;

/**
 * Target is a RequestUpdateBinder. Kind 0 dismisses its dialog; kind 1 passes the owning fragment
 * to CommonUtils.navigateUp.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((RequestUpdateBinder) this.target).getDialog().dismiss();
                return;
            case 1:
                CommonUtils.navigateUp(((RequestUpdateBinder) this.target).getOwner().getOwner());
                return;
            default:
                // Any kind other than 0 or 1 throws NullPointerException here.
                throw null;
        }
    }

    public DismissClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
