/*
 * Passes a given view's measured width to the error dialog's maxWidth as a literal.
 */
package app.dialog.sizing

import android.view.View
import app.ui.ErrorDialog

class MeasuredWidthAction(private val dialog: ErrorDialog, flag: Boolean) : ((View)->Unit) {
    override fun invoke(view: View) {
        dialog.maxWidth(literal = view.measuredWidth)
    }
}
