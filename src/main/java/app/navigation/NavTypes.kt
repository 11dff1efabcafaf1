package app.navigation

import android.os.Bundle

// The navigation callbacks name androidx.navigation's classes under these names.
typealias NavDestination = androidx.navigation.NavDestination
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
typealias NavigationAnimOptions = androidx.navigation.NavOptions
typealias NavGraph = androidx.navigation.NavGraph
typealias AnimBuilder = androidx.navigation.AnimBuilder

/**
 * NavOptionsBuilder as the deep-link callback uses it (navigation 2.4+): the animations it builds, the
 * destination to pop up to and whether that pop saves state.
 */
class NavOptionsBuilder {
    val options = NavAnimations()
    var popUpToId = -1
    var saveState = false
}

/** The four animation resources of NavOptions (-1: none). */
class NavAnimations {
    var enterAnim = -1
    var exitAnim = -1
    var popEnterAnim = -1
    var popExitAnim = -1
}

/** popUpTo's builder (navigation 2.4+): whether the popped entries' state is saved. */
class PopUpToBuilder {
    var saveState = false
}

/**
 * The destination's arguments with the defaults of those it declares filled in where [args] lacks
 * them (NavDestination.addInDefaultArgs, package-private in androidx).
 */
@Suppress("UNCHECKED_CAST")
fun NavDestination.addDefaultArgs(args: Bundle?): Bundle? {
    if (args == null && arguments.isEmpty()) return null
    val result = Bundle()
    for ((name, argument) in arguments) {
        if (argument.isDefaultValuePresent) (argument.type as androidx.navigation.NavType<Any?>).put(result, name, argument.defaultValue)
    }
    if (args != null) result.putAll(args)
    return result
}

/**
 * A navigator as its navigate callback calls it: navigate to a destination (the extras were
 * dropped by R8) and the back-stack state it makes entries with.
 */
interface Navigator {
    fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavigationAnimOptions?): NavDestination?

    fun state(): NavigatorEntries
}

/** A navigator's state: makes the back-stack entry for a destination (androidx NavigatorState). */
interface NavigatorEntries {
    fun createBackStackEntry(destination: NavDestination, arguments: Bundle?): BackStackEntry
}

/**
 * NavController's back-stack members the navigation callbacks call (private in androidx's
 * NavController): the saved back-stack ids, adding an entry with the entries restored before it,
 * and popping an entry.
 */
interface NavController {
    val backStackIds: Map<Int, String?>

    fun currentDestination(): NavDestination?

    fun graph(): NavGraph

    fun addToBackStack(destination: NavDestination, args: Bundle?, entry: BackStackEntry, restored: List<BackStackEntry>)

    fun popEntry(entry: BackStackEntry, saveState: Boolean, savedStates: ArrayDeque<*>)
}

/**
 * A deep link's argument names (NavDeepLink.argumentsNames).
 */
interface KeySource {
    fun keys(): Collection<String>
}

/**
 * A navigator's back-stack state (androidx NavigatorState): pop an entry, the entries in transition,
 * and marking one's transition complete.
 */
interface FragmentNavigatorState {
    val transitionsInProgress: kotlinx.coroutines.flow.StateFlow<Set<BackStackEntry>>

    fun pop(entry: BackStackEntry)

    fun markTransitionComplete(entry: BackStackEntry)
}
