package app.transition

import app.navigation.BackStackEntry

/**
 * The fragment navigator's members its callbacks use (androidx FragmentNavigator): whether it logs,
 * the factory of the lifecycle observer it puts on each entry's fragment view, and the pending
 * operations (fragment tag, whether it pops).
 */
interface FragmentNavigator {
    val pendingOps: List<Pair<String, Boolean>>

    val viewObserverFactory: (BackStackEntry) -> Any

    fun isLoggingEnabled(): Boolean
}
