/*
 * Keeps BaseNavActivity.currentDestination equal to the NavController's destination after each
 * change; BaseNavActivity registers one instance when its navController is first read.
 */
package app.ui.base

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DestinationChangedListener(private val owner: BaseNavActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination,
                                      arguments: Bundle?) {
        // reading the previous destination fails if none was ever set
        owner.currentDestination
        owner .currentDestination = destination
    }
}
