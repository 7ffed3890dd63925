/*
 * Closes the UploadCountBinder's dialog when the bound view is clicked.
 */
package app.navigation.owners

import android.view.View

class UploadDismissListener2(val owner: UploadCountBinder) : View.OnClickListener {

    override fun onClick(v: View?) = owner.dialog.dismiss()
}
