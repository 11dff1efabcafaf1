package app.transition

import app.navigation.BackStackEntry

/**
 * The fragment navigator's members its callbacks use (androidx FragmentNavigator): whether it logs,
 * and the factory of the lifecycle observer it puts on each entry's fragment view.
 */
interface FragmentNavigator {
    val viewObserverFactory: (BackStackEntry) -> Any

    fun isLoggingEnabled(): Boolean
}
