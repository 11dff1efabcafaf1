/*
 * Saves one StepRecord by first looking up the id of a row with the same date and slot. It inserts
 * the record when no id is found and otherwise updates the record under that id. The caller learns
 * the outcome only through callback, which gets false when any step throws.
 */
package app.steps

import android.os.CancellationSignal
import android.util.Log
import app.db.DaoOperation
import app.signals.StepsQueryCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomDatabase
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
                // The same LIKE matching applies here, so a null date or slot finds no row and
                // leads to an insert.
                val sql = "SELECT Steps.id FROM Steps WHERE date like ? and slot like ?"
                val roomSqlQuery = RoomSQLiteQuery.acquire(sql, 2)
                if (date == null) {
                    roomSqlQuery.bindNull(1)
                } else {
                    roomSqlQuery.bindString(1, date)
                }
                if (slot == null) {
                    roomSqlQuery.bindNull(2)
                } else {
                    roomSqlQuery.bindString(2, slot)
                }
                val cancellationSignal = CancellationSignal()
                CoroutinesRoom.execute(
                    it.source as RoomDatabase, false,
                    cancellationSignal,
                    StepsQueryCallable(it, roomSqlQuery, 3)
                ) as Int?
            }
            // A null result also comes from a missing reminderManager. In that case both branches
            // skip their write, and the callback still gets true.
            if (result == null || result <= 0) {
                // No row for this date and slot yet: insert the record
                repository.reminderManager?.let { CoroutinesRoom.execute(it.source as RoomDatabase, true, DaoOperation(it, arrayOf(request), 6)) }
            } else {
                // Existing row: update it under its id
                request.id = result
                // This sets id on the caller's own StepRecord object.
                repository.reminderManager?.let { CoroutinesRoom.execute(it.source as RoomDatabase, true, DaoOperation(it, request, 7)) }
            }
            true
        }
        updateResult.exceptionOrNull()?.let {
            Log.e("StepsRepository", "Error updating or inserting step data", it)
        }
        // getOrNull is null only after an exception, so false is sent only on failure.
        callback(updateResult.getOrNull() ?: false)
    }

}
