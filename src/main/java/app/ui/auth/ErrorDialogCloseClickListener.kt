/*
 * Click listener that closes the general error dialog of its binder.
 */
package app.ui.auth

import android.view.View

class ErrorDialogCloseClickListener(
    val binder: ErrorDialogBinder
) : View.OnClickListener {

    override fun onClick(v: View) {
        binder.dialog.dismiss()
    }
}
