/*
 * Averages the per-day step totals stored in Steps and posts the whole-number result to
 * averageSteps, with stepsLoaded telling whether a value came back.
 */
package app.steps

import android.os.CancellationSignal
import android.util.Log
import app.signals.StepsQueryCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomDatabase

internal class AverageStepsQuery(private val repository: StepDataSource) {

    suspend fun execute() {
        val dao = repository.reminderManager
        val result = dao?.let {
            // The inner query sums each date's rows and the outer one averages those sums, so
            // daily totals of 1000 and 2001 average 1500.5, which CAST truncates to 1500.
            val sql =
                "SELECT CAST(AVG(totalSteps) AS INTEGER) as averageStepsPerDay FROM (SELECT SUM(steps) as totalSteps FROM Steps GROUP BY date)"
            val cancellationSignal = CancellationSignal()
            CoroutinesRoom.execute(
                it.source as RoomDatabase, false,
                cancellationSignal,
                StepsQueryCallable(it, RoomSQLiteQuery.acquire(sql, 0), 2)
            ) as Int?
        }

        Log.d("StepsRepository", "getAverageStepsPerDay: $result")
        repository.averageSteps.postValue(result ?: 0)
        repository.stepsLoaded.postValue(result != null)
    }
}
