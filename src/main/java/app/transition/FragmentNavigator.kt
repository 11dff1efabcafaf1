package app.transition

import app.navigation.BackStackEntry
import app.navigation.FragmentNavigatorState

/**
 * The fragment navigator's members its callbacks use (androidx FragmentNavigator): whether it logs,
 * the factory of the lifecycle observer it puts on each entry's fragment view, the pending
 * operations (fragment tag, whether it pops) and its back-stack state.
 */
interface FragmentNavigator {
    val state: FragmentNavigatorState

    val pendingOps: List<Pair<String, Boolean>>

    val viewObserverFactory: (BackStackEntry) -> Any

    fun isLoggingEnabled(): Boolean
}
