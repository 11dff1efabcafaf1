// Stand-in for androidx.navigation's R8-merged lambdas of NavController.handleDeepLink: no enter/exit animation,
// popUpTo saving state, a destination's parent, and a graph's start destination.
package lambdas

import androidx.navigation.AnimBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.navigation.PopUpToBuilder

object SharedLambdas {
    @JvmStatic
    fun configureAnim(builder: AnimBuilder) {
        builder.enter = 0
        builder.exit = 0
    }

    @JvmStatic
    fun configurePopUpTo(builder: PopUpToBuilder) {
        builder.saveState = true
    }

    @JvmField
    val parentOf: (NavDestination) -> NavDestination? = { it.parent }

    @JvmField
    val startDestinationOf: (NavDestination) -> NavDestination? = {
        if (it is NavGraph) it.findNode(it.startDestination) else null
    }
}
