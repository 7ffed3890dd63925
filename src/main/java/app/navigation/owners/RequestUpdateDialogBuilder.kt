/*
 * Sets up the dialog shown after a request edit. It inflates layout_dialog through
 * RequestEditFragment and binds it with RequestUpdateBinder, handing over this dialog so its
 * listeners can reach it.
 */
package app.navigation.owners

import com.quarotec.client.R
import com.quarotec.client.fragment.request.RequestEditFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

class RequestUpdateDialogBuilder(val owner: RequestEditFragment) : Function1<MaterialDialog, Unit> {

    override fun invoke(p1: MaterialDialog) {
        // Shows the bound layout as the dialog's custom view
        p1.customView(view = owner.inflateBindingLayout(R.layout.layout_dialog, block = RequestUpdateBinder(this, p1)))
    }
}
