package app.steps

import android.os.CancellationSignal
import android.util.Log
import app.signals.StepsQueryCallable
import app.util.a_2
import cytanex.c0_2
import cytanex.y_2

internal class AverageStepsQuery(private val repository: StepDataSource) {

    suspend fun execute() {
        val dao = repository.reminderManager
        val result = dao?.let {
            // The inner query totals steps per date, and the outer query averages those totals, so
            // dates with no rows are not counted. Example: totals 3000 and 5000 give 4000.
            val sql =
                "SELECT CAST(AVG(totalSteps) AS INTEGER) as averageStepsPerDay FROM (SELECT SUM(steps) as totalSteps FROM Steps GROUP BY date)"
            val cancellationSignal = CancellationSignal()
            a_2.h(
                it.source as y_2,
                cancellationSignal,
                StepsQueryCallable(it, c0_2.f(0, sql), 2)
            ) as Int?
        }

        Log.d("StepsRepository", "getAverageStepsPerDay: $result")
        // A missing DAO or a null result passes on 0 together with false.
        repository.averageSteps.g(result ?: 0)
        repository.stepsLoading.g(result != null)
    }
}
