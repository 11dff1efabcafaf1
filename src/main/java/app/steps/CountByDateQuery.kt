/*
 * Posts the summed steps for one date to countByDate, using 0 and a false stepsLoaded when there
 * is no DAO or no value.
 */
package app.steps

import android.util.Log

internal class CountByDateQuery(private val repository: StepDataSource, private val date: String) {

    suspend fun execute() {
        val dao = repository.reminderManager
        val result = dao?.sumStepsForDate(date)
        Log.d("StepsRepository", "getCountByDate: $result")
        repository.countByDate.postValue(result ?: 0)
        repository.stepsLoaded.postValue(result != null)
    }
}
