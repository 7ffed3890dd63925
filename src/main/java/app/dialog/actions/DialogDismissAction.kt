/*
 * Invoked as a no-argument function, dismisses the wrapped error dialog.
 */
package app.dialog.actions

import app.ui.ErrorDialog

class DialogDismissAction(private val dialog: ErrorDialog) : (()->Unit) {
    override fun invoke() {
        dialog.dismiss()
    }
}
