/*
 * Holds the optional sign-up arguments passed through navigation, each null when absent, and
 * rebuilds them from a Bundle.
 */
package app.ui.auth

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpFragmentArgs(
    val name: String? = null,
    val email: String? = null,
    val profileImageUrl: String? = null,
    val facebookToken: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            return SignUpFragmentArgs(
                name = if (bundle.containsKey("name")) {
                    bundle.getString("name")
                } else {
                    null
                },
                email = if (bundle.containsKey("email")) {
                    bundle.getString("email")
                } else {
                    null
                },
                profileImageUrl = if (bundle.containsKey("profileImageUrl")) {
                    bundle.getString("profileImageUrl")
                } else {
                    null
                },
                facebookToken = if (bundle.containsKey("facebookToken")) {
                    bundle.getString("facebookToken")
                } else {
                    null
                }
            )
        }
    }
}
