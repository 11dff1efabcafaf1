package app.steps

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.db.AppDatabase
import app.signals.ReminderManager

/** The steps repository: the Steps DAO and the results its jobs post. */
class StepDataSource(context: Context) {
    val reminderManager: ReminderManager? = ReminderManager(AppDatabase.getInstance(context))
    val averageSteps = MutableLiveData<Int>()
    val countByDate = MutableLiveData<Int>()
    val slotSteps = MutableLiveData<Int>()
    val stepsLoaded = MutableLiveData<Boolean>()

    suspend fun countStepsByDate(date: String): Int = StepCountQuery(this, date).execute()
}
