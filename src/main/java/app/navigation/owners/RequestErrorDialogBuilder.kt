/*
 * Sets up the dialog for request-input errors. It inflates layout_dialog through
 * RequestInputFragment and binds it with RequestErrorBinder, passing this dialog so the confirm
 * button can dismiss it.
 */
package app.navigation.owners

import com.quarotec.client.R
import com.quarotec.client.fragment.request.RequestInputFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

class RequestErrorDialogBuilder(val owner: RequestInputFragment, val error: Throwable) : Function1<MaterialDialog, Unit> {

    override fun invoke(p1: MaterialDialog) {
        // Shows the bound layout as the dialog's custom view
        p1.customView(view = owner.inflateBindingLayout(R.layout.layout_dialog, block = RequestErrorBinder(this, p1)))
    }
}
