/*
 * Periodic background job scheduled through WorkManager that runs StepSaveCoroutine on
 * GlobalHolder.dispatcher. A companion helper folds steps stored in preferences while the app was
 * in the background into one saved StepRecord.
 */
package stepup.walkingapp.pedometer.steptracker.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import prefs.AppPrefs
import utils.GlobalHolder
import common.StepRecordCallbacks
import kotlinx.coroutines.withContext
import app.model.StepRecord
import app.steps.sync.StepSaveCoroutine
import tasks.WorkerTask
import app.util.helpers.CommonUtils
import viewmodels.ShareScreenViewModel
import java.util.Date
import java.util.concurrent.TimeUnit

class StepDataWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    val serviceConnection = WorkerTask(this, 5)

    override suspend fun doWork(): Result {
        // The work result is whatever StepSaveCoroutine returns, run on GlobalHolder.dispatcher
        // with this worker passed in.
        return withContext(GlobalHolder.dispatcher, StepSaveCoroutine(this))
    }

    companion object {
        /** Runs the worker every 15 minutes; an already scheduled run is kept. */
        @JvmStatic
        fun schedule(context: Context) {
            val request = PeriodicWorkRequest.Builder(StepDataWorker::class.java, 15, TimeUnit.MINUTES).build()
            // The fixed unique name together with KEEP means repeated calls to schedule leave one
            // periodic job instead of stacking new ones.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("StepDataWorker", ExistingPeriodicWorkPolicy.KEEP, request)
        }

        // Stores steps counted while the app was in the background, then resets the stored count.
        @JvmStatic
        fun flushOfflineSteps(worker: StepDataWorker, viewModel: ShareScreenViewModel, sessionSteps: Int) {
            val prefs = AppPrefs.sharedPreferences
            // Reads zero when the key was never written.
            val offlineSteps = prefs.getInt("backgroundStepsCount", 0)

            Log.d("StepSavingWorker", "Offline steps: $offlineSteps")

            // With no stored offline steps nothing is saved, so sessionSteps alone never produce a
            // record here.
            if (offlineSteps > 0) {
                Log.d("StepSavingWorker", "Adding offline steps: $offlineSteps")
                val dateString = Date().toString()
                val formattedDate = CommonUtils.formatFullDateShort(dateString)
                // Example: 120 stored plus 30 session steps gives a record of 150 for the fixed
                // 23:00 - 00:00 slot on today's date.
                val record = StepRecord(formattedDate, offlineSteps + sessionSteps, "23:00 - 00:00")

                viewModel.save(record, StepRecordCallbacks.saveCallback)

                // The count is cleared right after save is called, without waiting for the
                // callback, so the same offline steps are not added again on the next flush.
                AppPrefs.editor.putInt("backgroundStepsCount", 0).apply()
            }
        }
    }
}
