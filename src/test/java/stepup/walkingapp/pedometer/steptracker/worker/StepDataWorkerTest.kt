/*
 * Checks that steps held in the backgroundStepsCount preference reach the day's last time slot
 * once StepDataWorker runs. The test reads today's stored total through StepDataSource, confirms
 * one unique StepDataWorker job exists, cancels it and schedules it again. It then polls
 * ShareScreenViewModel for that slot's steps. It expects the preference total added to the earlier
 * total, with the preference reset to 0.
 */
package stepup.walkingapp.pedometer.steptracker.worker

import android.app.Application
import android.os.Looper
import androidx.work.WorkManager
import app.steps.StepDataSource
import app.util.helpers.CommonUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs
import viewmodels.ShareScreenViewModel
import java.util.Date
import host.PausedFrames

@RunWith(RobolectricTestRunner::class)
class StepDataWorkerTest {

    @Test
    fun scheduledWorkerSavesTheStepsCountedInTheBackground() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppPrefs.putInt("backgroundStepsCount", 40)
        // Built from Date().toString(), the same text the loop hands to fetchAndStoreSlotSteps.
        val today = CommonUtils.formatFullDateShort(Date().toString())
        val stepsBefore = runBlocking { StepDataSource(app).countStepsByDate(today) }
        // BaseApp scheduled the worker at start; it is scheduled again once there are steps to save.
        val workManager = WorkManager.getInstance(app)
        assertEquals(1, workManager.getWorkInfosForUniqueWork("StepDataWorker").get().size)
        // Waiting on result.get() lets the cancel finish before schedule enqueues again.
        workManager.cancelUniqueWork("StepDataWorker").result.get()
        StepDataWorker.schedule(app)

        // The worker stores the background steps plus the day's steps so far in the last slot.
        val viewModel = ShareScreenViewModel(app)
        var saved: Int? = null
        // Up to 200 rounds of idling, reading slotSteps and refetching; with 15 steps stored
        // earlier, the loop stops at 55.
        for (i in 0 until 200) {
            PausedFrames.idle(1000)
            saved = viewModel.slotSteps.value
            if (saved == 40 + stepsBefore) break
            viewModel.fetchAndStoreSlotSteps(Date().toString(), "23:00 - 00:00")
            Thread.sleep(20)
        }
        assertEquals(40 + stepsBefore, saved)
        // The default of -1 tells a missing key apart from the expected reset to 0.
        assertEquals(0, AppPrefs.getInt("backgroundStepsCount", -1))
    }
}
