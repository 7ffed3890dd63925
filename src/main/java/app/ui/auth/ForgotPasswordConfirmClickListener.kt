/*
 * Sends the password reset request once the user confirms. It closes the dialog, raises both
 * loading flags and posts the email with a PlanSaveCallback. It navigates up when the callback's
 * live data emits.
 */
package app.ui.auth

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.account.PlanSaveCallback
import app.util.CommonUtils
import com.quarotec.client.retrofit.ClientRetrofitService

class ForgotPasswordConfirmClickListener(
    val binder: ForgotPasswordDialogBinder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        binder.dialog.dismiss()

        val fragment = binder.outer

        val authViewModel = fragment.authViewModel
        val email = fragment.readEmail()

        // This is handed to the callback and observed below, so navigation waits on a value from
        // it.
        val liveData = MutableLiveData<Unit>()

        // Set loading
        CommonUtils.setValueUnlessEqual(authViewModel.loading, true)
        CommonUtils.setValueUnlessEqual(authViewModel.authLoading, true)

        // Execute
        ClientRetrofitService.postForgotPassword(email, PlanSaveCallback(authViewModel, liveData))

        // Wait for the result
        CommonUtils.observeOnce(fragment, liveData) {

            // Navigate back to previous fragment
            CommonUtils.navigateUp(fragment)
        }
    }
}
