/*
 * Option builder that pops the back stack to home, keeping the home entry itself.
 */
package app.navigation.refs

import androidx.navigation.NavOptions
import com.quarotec.client.R

object ClearBackStackToHomeOptions : (NavOptions.Builder) -> NavOptions.Builder {

    override fun invoke(value: NavOptions.Builder): NavOptions.Builder {
        return value.setPopUpTo(R.id.homeFragment, false)
    }
}
