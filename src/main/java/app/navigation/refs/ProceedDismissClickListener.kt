/*
 * Click listener that closes the payment confirmation dialog without placing an order.
 */
package app.navigation.refs

import android.view.View

class ProceedDismissClickListener(
    val owner: PaymentConfirmBinder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.dialog.dismiss()
    }
}
