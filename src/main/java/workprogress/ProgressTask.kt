/*
 * Binds a step record to Room's INSERT for the Steps table, filling id, date, steps and slot in
 * that order. A non-zero id is inserted as given and, under OR ABORT, fails the statement if it
 * breaks a constraint.
 */
package workprogress

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.StepRecord
import app.signals.ReminderManager

/** The Steps DAO's insert adapter: an id of 0 lets SQLite pick the next id. */
class ProgressTask(private val dao: ReminderManager, database: RoomDatabase, private val kind: Int) :
    EntityInsertionAdapter<StepRecord>(database) {

    override fun createQuery(): String =
        "INSERT OR ABORT INTO `Steps` (`id`,`date`,`steps`,`slot`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: StepRecord) {
        statement.bindLong(1, entity.id.toLong())
        if (entity.date == null) statement.bindNull(2) else statement.bindString(2, entity.date)
        statement.bindLong(3, entity.steps.toLong())
        // A null date or slot is bound as SQL NULL, not as a string.
        if (entity.slot == null) statement.bindNull(4) else statement.bindString(4, entity.slot)
    }
}
