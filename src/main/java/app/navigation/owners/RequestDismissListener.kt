/*
 * Closes the RequestErrorBinder's dialog when the bound view is clicked.
 */
package app.navigation.owners

import android.view.View

class RequestDismissListener(val owner: RequestErrorBinder) : View.OnClickListener {

    override fun onClick(v: View?) = owner.dialog.dismiss()
}
