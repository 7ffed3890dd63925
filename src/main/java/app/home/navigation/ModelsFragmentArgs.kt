/*
 * Holds the models screen's showGroups argument, false by default, and rebuilds it from a Bundle.
 */
package app.home.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ModelsFragmentArgs(
    val showGroups: Boolean = false
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ModelsFragmentArgs {
            bundle.classLoader = ModelsFragmentArgs::class.java.classLoader
            val __showGroups : Boolean
            // A missing key keeps false, so an empty bundle gives showGroups=false.
            if (bundle.containsKey("showGroups")) {
                __showGroups = bundle.getBoolean("showGroups")
            } else {
                __showGroups = false
            }
            return ModelsFragmentArgs(__showGroups)
        }
    }
}
