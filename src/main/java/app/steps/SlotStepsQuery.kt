/*
 * Sums the steps of rows matching a date and slot, posts the total to slotSteps with a stepsLoaded
 * flag and also returns it, using 0 when nothing came back.
 */
package app.steps

import android.os.CancellationSignal
import android.util.Log
import app.signals.StepsQueryCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomDatabase

internal class SlotStepsQuery(
    private val repository: StepDataSource,
    private val date: String?,
    private val slot: String?
) {

    suspend fun execute(): Int {
        val dao = repository.reminderManager
        val result = dao?.let {
            // LIKE treats % and _ in the bound values as wildcards and ignores ASCII case. A null
            // argument compares as NULL and matches no row.
            val sql =
                "SELECT SUM(steps.steps) FROM Steps WHERE date like  ? and slot like ?"
            // The two placeholders are bound below by 1-based index.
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
                StepsQueryCallable(it, roomSqlQuery, 4)
            ) as Int?
        }
        Log.d("StepsRepository", "getStepsCountBySlot: $result")
        repository.slotSteps.postValue(result ?: 0)
        repository.stepsLoaded.postValue(result != null)
        return result ?: 0
    }

}
