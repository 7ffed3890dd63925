/*
 * Closes the ErrorMessageBinder's dialog when the bound view is clicked.
 */
package app.dialog

import android.view.View

class DismissListener(val owner: ErrorMessageBinder) : View.OnClickListener {

    override fun onClick(v: View?) = owner.dialog.dismiss()
}
