/*
 * Runs one step-saving pass for a StepDataWorker. It reads today's step count from StepDataSource
 * on the IO dispatcher and hands that count to StepDataWorker.flushOfflineSteps with a
 * ShareScreenViewModel. It then binds StepCountingService through the worker's own
 * serviceConnection. The pass returns success when every step finishes and retry when any
 * exception is thrown. StepSaveCoroutine wraps the pass as a CoroutineScope block.
 */
package app.steps.sync

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.ListenableWorker
import app.steps.StepDataSource
import app.util.helpers.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import stepup.walkingapp.pedometer.steptracker.services.StepCountingService
import stepup.walkingapp.pedometer.steptracker.worker.StepDataWorker
import viewmodels.ShareScreenViewModel

suspend fun saveSteps(worker: StepDataWorker): ListenableWorker.Result {
    return try {
        Log.e("StepSavingWorker", "Work started")

        val application: Application = worker.applicationContext as Application
        val stepsRepository: ShareScreenViewModel = ShareScreenViewModel(application)
        val stepDataSource = StepDataSource(worker.applicationContext)

        // The current time goes through CommonUtils.formatFullDateShort, so the lookup key is in
        // whatever form countStepsByDate expects.
        val date: String = Date().toString();
        val dateAfterConversion: String = CommonUtils.formatFullDateShort(date)
        Log.d("StepsRepository", "Date after conversion: ${dateAfterConversion}")

        // The database count runs on Dispatchers.IO so that the calling coroutine's dispatcher is
        // not blocked.
        val stepsByDate: Int = withContext(Dispatchers.IO){
            stepDataSource.countStepsByDate(dateAfterConversion)
        }
        Log.e("StepSavingWorker", "Steps by Date: $stepsByDate")
        StepDataWorker.flushOfflineSteps(worker, stepsRepository, stepsByDate)
        val intent: Intent = Intent(worker.applicationContext, StepCountingService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not already running, and the worker's
        // connection receives the callbacks.
        worker.applicationContext.bindService(
            /* service = */ intent,
            /* conn = */ worker.serviceConnection,
            /* flags = */ Context.BIND_AUTO_CREATE
        )
        ListenableWorker.Result.success()
    }catch (ex: Exception){
        Log.e("StepSavingWorker", "Error saving steps", ex)
        ListenableWorker.Result.retry()
    }
}

/** The body of StepDataWorker.doWork, as the block of its withContext. */
fun StepSaveCoroutine(worker: StepDataWorker): suspend CoroutineScope.() -> ListenableWorker.Result = { saveSteps(worker) }
