/*
 * Closes the UploadErrorBinder's dialog when the bound view is clicked.
 */
package app.navigation.owners

import android.view.View

class UploadDismissListener(val owner: UploadErrorBinder): View.OnClickListener {

    override fun onClick(v: View?) = owner.dialog.dismiss()
}
