/*
 * Builds the error dialog's body when the dialog is shown. It inflates the dialog layout through
 * the details fragment, lets an ErrorDialogBinder fill it from this error, and sets the result as
 * the dialog's custom view.
 */
package app.explore.listeners

import app.ui.ErrorDialog
import com.afollestad.materialdialogs.customview.customView
import com.quarotec.client.R
import com.quarotec.client.fragment.explore.ExploreDetailsFragment
import com.quarotec.common.retrofit.RetrofitResult

class ErrorDialogShower(
        val owner: ExploreDetailsFragment,
        val error: RetrofitResult.Error
) : (ErrorDialog) -> Unit {

    override fun invoke(dialog: ErrorDialog) {
        dialog.customView(
                view = owner.inflateBindingLayout(R.layout.layout_dialog, block = ErrorDialogBinder(this, dialog))
        )
    }
}
