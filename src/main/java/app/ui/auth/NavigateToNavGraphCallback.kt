/*
 * After the login result yields a value, navigates from the sign-up screen to the global app
 * graph.
 */
package app.ui.auth

import app.util.CommonUtils
import com.quarotec.client.R

class NavigateToNavGraphCallback(
    val owner: SignUpSubmitAction
) : (Unit) -> Unit {

    override fun invoke(value: Unit) {

        // Navigate
        CommonUtils.navigate(owner.owner, R.id.action_global_nav_graph)
    }
}
