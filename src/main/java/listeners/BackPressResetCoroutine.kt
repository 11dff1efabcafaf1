/*
 * After a 2-second suspension, sets the dashboard's currentState to 2 and logs it. Cancellation
 * during the delay leaves currentState unchanged.
 */
package listeners

import android.util.Log
import kotlinx.coroutines.delay
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment

class BackPressResetCoroutine(private val fragment: DashboardViewFragment) {

    suspend fun resetCount() {
        delay(2000)
        fragment.currentState = 2
        Log.d(fragment.logTag, "handleOnBackPressed: Count value reset to ${fragment.currentState}")
    }

}
