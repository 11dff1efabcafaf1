package app.steps

import android.os.CancellationSignal
import android.util.Log
import app.signals.StepsQueryCallable
import app.util.a_2
import cytanex.c0_2
import cytanex.y_2

internal class SlotStepsQuery(
    private val repository: StepDataSource,
    private val date: String?,
    private val slot: String?
) {

    suspend fun execute() {
        val dao = repository.reminderManager
        val result = dao?.let {
            val sql =
                "SELECT SUM(steps.steps) FROM Steps WHERE date like  ? and slot like ?"
            val roomSqlQuery = c0_2.f(2, sql)
            // Argument indexes are 1-based: 1 is the date and 2 is the slot, in placeholder order.
            if (date == null) {
                roomSqlQuery.F(1)
            } else {
                roomSqlQuery.u(1, date)
            }
            if (slot == null) {
                roomSqlQuery.F(2)
            } else {
                roomSqlQuery.u(2, slot)
            }
            val cancellationSignal = CancellationSignal()
            a_2.h(
                it.source as y_2,
                cancellationSignal,
                StepsQueryCallable(it, roomSqlQuery, 4)
            ) as Int?
        }
        Log.d("StepsRepository", "getStepsCountBySlot: $result")
        // A missing DAO or null result passes on 0 with false.
        repository.slotSteps.g(result ?: 0)
        repository.stepsLoading.g(result != null)
    }

}
