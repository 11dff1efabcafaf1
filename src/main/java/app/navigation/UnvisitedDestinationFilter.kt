/*
 * Predicate that accepts a destination only when its id is not a key in the controller's
 * backStackIds map.
 */
package app.navigation

class UnvisitedDestinationFilter(
    val navController: NavController,
    val kind: Int,
) : (NavDestination) -> Boolean {
    // both kinds run the same check
    override operator fun invoke(dest: NavDestination): Boolean =
        when (kind) {
            0 -> !navController.backStackIds.containsKey(dest.id)
            else -> !navController.backStackIds.containsKey(dest.id)
        }
}
