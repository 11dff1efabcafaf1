package app.signals

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** The Steps DAO's prepared deletes: [kind] 0 deletes the rows of a date, 1 every row. */
class SignalCallback(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = if (kind == 0) "DELETE FROM Steps WHERE date = ?" else "DELETE FROM Steps"
}
