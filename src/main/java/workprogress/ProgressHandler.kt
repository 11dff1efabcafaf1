/*
 * Binds a step record to Room's UPDATE for the Steps table. The record's id selects the row and is
 * also written back; date, steps and slot replace the stored values.
 */
package workprogress

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.StepRecord
import app.signals.ReminderManager

/** The Steps DAO's update adapter: rewrites the row with the record's id. */
class ProgressHandler(private val dao: ReminderManager, database: RoomDatabase, private val kind: Int) :
    EntityDeletionOrUpdateAdapter<StepRecord>(database) {

    /**
     * With OR ABORT, a constraint failure ends the statement with an error instead of skipping the
     * row.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `Steps` SET `id` = ?,`date` = ?,`steps` = ?,`slot` = ? WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: StepRecord) {
        statement.bindLong(1, entity.id.toLong())
        // A null date or slot is bound as SQL NULL.
        if (entity.date == null) statement.bindNull(2) else statement.bindString(2, entity.date)
        statement.bindLong(3, entity.steps.toLong())
        if (entity.slot == null) statement.bindNull(4) else statement.bindString(4, entity.slot)
        // Parameter 5 fills the WHERE clause; an id with no matching row updates nothing.
        statement.bindLong(5, entity.id.toLong())
    }
}
