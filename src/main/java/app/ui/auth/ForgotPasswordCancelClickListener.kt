/*
 * Click listener that closes the reset confirmation dialog without sending a request.
 */
package app.ui.auth

import android.view.View

class ForgotPasswordCancelClickListener(
    val binder: ForgotPasswordDialogBinder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        binder.dialog.dismiss()
    }
}
