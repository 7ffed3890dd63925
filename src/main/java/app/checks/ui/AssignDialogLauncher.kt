/*
 * Fills the shared confirmation layout for the request the view model holds in checkEvent. The
 * confirm listener sends the user's id with that request's id. Dismissing and navigating are
 * passed to CheckRequestsHandler, so they run only when it calls back. The cancel listener only
 * closes the dialog.
 */
package app.checks.ui

import android.view.View
import app.account.CheckRequestsHandler
import app.res.drawable.getFragmentString
import app.util.getStringFormatted
import app.util.navigate
import app.util.setValueUnlessEqual
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.quarotec.client.BR
import com.quarotec.client.R
import com.quarotec.client.fragment.check.ChecksFragment
import com.quarotec.client.retrofit.CheckerRetrofitService

/** Asks the checker to take the tapped pending request; confirming assigns it to them and opens the check graph. */
class AssignDialogLauncher(private val fragment: ChecksFragment) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val viewModel = fragment.viewModel
        // checkEvent must hold a request when the dialog is built, or the !! throws. The request
        // is captured now, so a later change to checkEvent doesn't change which request gets
        // assigned.
        val request = viewModel.checkEvent.value!!
        dialog.customView(view = fragment.inflateBindingLayout(R.layout.layout_dialog) {
            it.setVariable(BR.title, fragment.getFragmentString(R.string.confirm_assign))
            // The message names the request by its sid, while the patch below sends its id.
            it.setVariable(BR.message, fragment.getStringFormatted(R.string.confirm_assign_desc, request.sid))
            it.setVariable(BR.confirm, fragment.getFragmentString(R.string.confirm))
            it.setVariable(BR.cancel, fragment.getFragmentString(R.string.cancel))
            it.setVariable(BR.clickListener2, View.OnClickListener { dialog.dismiss() })
            it.setVariable(BR.clickListener, View.OnClickListener {
                // Loading is raised before the request goes out.
                viewModel.loading.setValueUnlessEqual(true)
                // userId is converted with toInt for the service call. The lambda is handed to
                // CheckRequestsHandler together with the view model.
                CheckerRetrofitService.patchCheckRequest(viewModel.userId.toInt(), request.id, CheckRequestsHandler(viewModel) {
                    dialog.dismiss()
                    fragment.navigate(R.id.nav_graph_check)
                })
            })
        })
    }
}
