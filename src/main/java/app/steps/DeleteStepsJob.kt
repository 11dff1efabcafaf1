/*
 * Runs a DaoOperation for the given date inside a Room transaction, and does nothing when
 * reminderManager is null.
 */
package app.steps

import app.db.DaoOperation
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

internal class DeleteStepsJob(
    private val repository: StepDataSource,
    private val date: String
) {

    suspend fun execute() {
        val dao = repository.reminderManager
        dao?.let { CoroutinesRoom.execute(it.source as RoomDatabase, true, DaoOperation(it, date, 8)) }
    }

}
