/*
 * Waits 600 ms, then navigates the dashboard to the add-water destination. Cancelling the
 * coroutine during the wait skips the navigation.
 */
package listeners

import kotlinx.coroutines.delay
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment

class AddWaterDelayCoroutine(private val fragment: DashboardViewFragment) {

    suspend fun addWaterAfterDelay() {
        delay(600)
        fragment.navigateTo(R.id.addWaterFragment)
    }

}
