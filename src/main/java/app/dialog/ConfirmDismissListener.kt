/*
 * Closes the password-updated dialog on click, then passes owner.owner.owner to
 * CommonUtils.navigateUp.
 */
package app.dialog

import android.view.View
import app.util.CommonUtils

class ConfirmDismissListener(val owner: PasswordUpdatedBinder) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.dialog.dismiss()
        CommonUtils.navigateUp(owner.owner.owner)
    }
}
