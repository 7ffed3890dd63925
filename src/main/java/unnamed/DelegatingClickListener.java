/*
 * Click listener that forwards each click unchanged to its target, cast to View.OnClickListener,
 * for kind 0 or 1; any other kind throws NullPointerException at click time, not at construction.
 */
package unnamed;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((View.OnClickListener) this.target).onClick(view);
                return;
            case 1:
                ((View.OnClickListener) this.target).onClick(view);
                return;
            default:
                throw null;
        }
    }

    public DelegatingClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
