/*
 * Click listener that closes the payment error dialog of its ErrorMessageBinder.
 */
package app.navigation.refs

import android.view.View

class ErrorDismissClickListener(
    val owner: ErrorMessageBinder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.dialog.dismiss()
    }
}
