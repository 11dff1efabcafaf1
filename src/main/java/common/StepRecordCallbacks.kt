package common

import android.util.Log

/** Results of the worker's step saves. */
object StepRecordCallbacks {
    val saveCallback: (Boolean) -> Unit = { saved -> Log.d("StepSavingWorker", "Offline steps saved: $saved") }
}
