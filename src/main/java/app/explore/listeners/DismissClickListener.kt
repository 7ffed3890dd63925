/*
 * Closes the binder's error dialog when the bound view is clicked.
 */
package app.explore.listeners

import android.view.View

class DismissClickListener(private val owner: ErrorDialogBinder): View.OnClickListener {

    override fun onClick(v: View) {
        owner.dialog.dismiss()
    }
}
