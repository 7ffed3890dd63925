package app.navigation.owners

import com.quarotec.client.R
import com.github.fennoza.android.fragment.BaseFragment
import d.a.a.d_2
import o.a.a.a.f.c0

class RequestErrorDialogBuilder(val owner: RequestHolder, val error: Throwable) : Function1<d_2, Unit> {

    /**
     * Builds the request error dialog and hands the dialog to the binder so confirm can close it.
     */
    override fun invoke(p1: d_2) {
        // Shows the bound layout as the dialog's custom view
        c0.a(p1, null, BaseFragment.a(owner.parent.host, R.layout.layout_dialog, null, null, RequestErrorBinder(this, p1), 6, null), false, false, false, false, 61)
    }
}
