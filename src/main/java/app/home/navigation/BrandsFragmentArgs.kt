/*
 * Holds the brands screen's navigation arguments, both false by default, and rebuilds them from a
 * Bundle.
 */
package app.home.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrandsFragmentArgs(
    val navigateUp: Boolean = false,
    val showGroups: Boolean = false
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BrandsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = BrandsFragmentArgs::class.java.classLoader
            val __navigateUp : Boolean
            // Each key is checked first, so a missing key keeps the default false.
            if (bundle.containsKey("navigateUp")) {
                __navigateUp = bundle.getBoolean("navigateUp")
            } else {
                __navigateUp = false
            }
            val __showGroups : Boolean
            if (bundle.containsKey("showGroups")) {
                __showGroups = bundle.getBoolean("showGroups")
            } else {
                __showGroups = false
            }
            // Example: a bundle holding only showGroups=true gives navigateUp=false and
            // showGroups=true.
            return BrandsFragmentArgs(__navigateUp, __showGroups)
        }
    }
}
