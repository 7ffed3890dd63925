/*
 * Submits the sign-up form by logging in with the fragment's email and password, and moves on once
 * the login result arrives.
 */
package app.ui.auth

import app.util.CommonUtils
import com.quarotec.client.fragment.landing.SignUpFragment

class SignUpSubmitAction(
    val owner: SignUpFragment
) : () -> Unit {

    override fun invoke() {
        val fragment = owner

        val userViewModel = fragment.userViewModel

        val email = fragment.email
        val password = fragment.password

        // Execute
        CommonUtils.observeOnce(fragment, userViewModel.login(email, password), NavigateToNavGraphCallback(this))
    }
}
