/*
 * Fills the shared confirmation layout before the user leaves a pending check. Confirming sends a
 * null checker id for the request in checkEvent. Dismissing and going back are passed to
 * CheckRequestsHandler, so they wait for its callback. The cancel listener only closes the dialog.
 */
package app.checks.ui

import android.view.View
import app.account.CheckRequestsHandler
import app.res.drawable.getFragmentString
import app.util.navigateUp
import app.util.setValueUnlessEqual
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.quarotec.client.BR
import com.quarotec.client.R
import com.quarotec.client.fragment.check.CheckDetailsFragment
import com.quarotec.client.retrofit.CheckerRetrofitService

/** Asks before leaving a pending check; confirming releases the request (checker id null) and goes back. */
class ConfirmReleaseLauncher(private val fragment: CheckDetailsFragment) : (MaterialDialog) -> Unit {
    /**
     * The view model is read once and captured by the confirm listener.
     */
    override fun invoke(dialog: MaterialDialog) {
        val viewModel = fragment.viewModel
        dialog.customView(view = fragment.inflateBindingLayout(R.layout.layout_dialog) {
            it.setVariable(BR.title, fragment.getFragmentString(R.string.confirm_release))
            it.setVariable(BR.message, fragment.getFragmentString(R.string.confirm_release_desc))
            it.setVariable(BR.confirm, fragment.getFragmentString(R.string.confirm))
            it.setVariable(BR.cancel, fragment.getFragmentString(R.string.cancel))
            // The second listener only closes the dialog and leaves the request as it is.
            it.setVariable(BR.clickListener2, View.OnClickListener { dialog.dismiss() })
            it.setVariable(BR.clickListener, View.OnClickListener {
                // Loading is raised before the request goes out.
                viewModel.loading.setValueUnlessEqual(true)
                // The null first argument is what releases the request. Unlike the assign dialog,
                // checkEvent is read only when confirm is tapped, and the !! throws if it is empty
                // then.
                CheckerRetrofitService.patchCheckRequest(null, viewModel.checkEvent.value!!.id, CheckRequestsHandler(viewModel) {
                    dialog.dismiss()
                    fragment.navigateUp()
                })
            })
        })
    }
}
