package stepup.walkingapp.pedometer.steptracker.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import common.AppPrefs
import common.GlobalHolder
import common.StepRecordCallbacks
import kotlinx.coroutines.withContext
import model.StepRecord
import app.steps.sync.StepSaveCoroutine
import tasks.WorkerTask
import app.util.helpers.CommonUtils
import viewmodel.ShareScreenViewModel
import java.util.Date

class StepDataWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    val workRunner = WorkerTask(this, 5)

    override suspend fun doWork(): Result {
        // Runs the work on the shared dispatcher, with StepSaveCoroutine added to the coroutine
        // context.
        return withContext(GlobalHolder.dispatcher, StepSaveCoroutine(this))
    }

    companion object {
        // Stores steps counted while the app was in the background, then resets the stored count.
        @JvmStatic
        fun flushOfflineSteps(worker: StepDataWorker, viewModel: ShareScreenViewModel, sessionSteps: Int) {
            val prefs = AppPrefs.sharedPreferences
            val offlineSteps = prefs.getInt("backgroundStepsCount", 0)

            Log.d("StepSavingWorker", "Offline steps: $offlineSteps")

            // A stored count of zero or below saves nothing and leaves the stored value as it is.
            if (offlineSteps > 0) {
                Log.d("StepSavingWorker", "Adding offline steps: $offlineSteps")
                val dateString = Date().toString()
                val formattedDate = CommonUtils.formatFullDateShort(dateString)
                // Saves one record for the fixed slot; e.g. 120 offline plus 30 session steps
                // stores 150.
                val record = StepRecord(formattedDate, offlineSteps + sessionSteps, "23:00 - 00:00")

                viewModel.save(record, StepRecordCallbacks.saveCallback)

                // Reset so a later flush does not add the same offline steps again.
                AppPrefs.editor.putInt("backgroundStepsCount", 0).apply()
            }
        }
    }
}
