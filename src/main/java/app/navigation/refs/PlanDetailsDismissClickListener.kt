/*
 * Click listener that closes the plan error dialog of its PlanErrorBinder.
 */
package app.navigation.refs

import android.view.View

class PlanDetailsDismissClickListener(
    val owner: PlanErrorBinder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.dialog.dismiss()
    }
}
