/*
 * Click listener that forwards each click unchanged to its target, cast to View.OnClickListener,
 * for kinds 0 to 3; any other kind throws NullPointerException only when clicked.
 */
package unnamed;

import android.view.View;

public final class ForwardingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                ((View.OnClickListener) this.target).onClick(view);
                return;
            default:
                throw null;
        }
    }

    public ForwardingClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
