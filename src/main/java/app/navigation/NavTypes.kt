package app.navigation

import android.os.Bundle

// The navigation callbacks name androidx.navigation's classes under these names.
typealias NavDestination = androidx.navigation.NavDestination
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias BackStackEntry = androidx.navigation.NavBackStackEntry

/**
 * NavController's back-stack members the navigation callbacks call (private in androidx's
 * NavController): the saved back-stack ids, adding an entry with the entries restored before it,
 * and popping an entry.
 */
interface NavController {
    val backStackIds: Map<Int, String?>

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
