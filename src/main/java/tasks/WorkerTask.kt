/*
 * Connects a step worker to the step counting service. Both callbacks only log, under the worker's
 * tag; the binder passed on connection is not kept.
 */
package tasks

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import stepup.walkingapp.pedometer.steptracker.worker.StepDataWorker

/** The worker's connection to StepCountingService: binding keeps the counting service alive. */
class WorkerTask(private val worker: StepDataWorker, private val kind: Int) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        Log.d("StepSavingWorker", "Step service connected")
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Log.d("StepSavingWorker", "Step service disconnected")
    }
}
