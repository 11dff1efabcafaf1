package app.steps

import android.os.CancellationSignal
import android.util.Log
import app.db.DaoOperation
import app.signals.StepsQueryCallable
import app.util.a_2
import cytanex.c0_2
import cytanex.y_2
import app.model.StepRecord

internal class UpsertStepsJob(
    private val repository: StepDataSource,
    private val request: StepRecord,
    private val callback: (Boolean) -> Unit
) {

    suspend fun execute() {
        val updateResult = runCatching {
            val dao = repository.reminderManager
            val date = request.date
            val slot = request.slot
            val result = dao?.let {
                // The same LIKE match on date and slot as the slot sum finds the existing row.
                val sql = "SELECT Steps.id FROM Steps WHERE date like ? and slot like ?"
                val roomSqlQuery = c0_2.f(2, sql)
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
                    StepsQueryCallable(it, roomSqlQuery, 3)
                ) as Int?
            }
            // An id of 0 or less counts as no row, so such rows get a new insert instead of an
            // update.
            if (result == null || result <= 0) {
                // No row for this date and slot yet: insert the record
                repository.reminderManager?.let { a_2.i(it.source as y_2, DaoOperation(it, arrayOf(request), 6)) }
            } else {
                // Existing row: update it under its id
                request.id = result
                repository.reminderManager?.let { a_2.i(it.source as y_2, DaoOperation(it, request, 7)) }
            }
            // A missing DAO also reaches true without writing anything; only a thrown exception
            // gives false.
            true
        }
        updateResult.exceptionOrNull()?.let {
            Log.e("StepsRepository", "Error updating or inserting step data", it)
        }
        callback(updateResult.getOrNull() ?: false)
    }

}
