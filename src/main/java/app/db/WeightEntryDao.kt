package app.db

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.WeightEntry

/** The Weight DAO: one row per date; a new weight for a date replaces the old one. */
class WeightEntryDao(@JvmField val database: RoomDatabase) {

    private val insertAdapter = object : EntityInsertionAdapter<WeightEntry>(database) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `Weight` (`date`,`weight`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: WeightEntry) {
            statement.bindString(1, entity.date)
            statement.bindDouble(2, entity.weight.toDouble())
        }
    }

    suspend fun insert(entry: WeightEntry) {
        CoroutinesRoom.execute(database, true) { insertAdapter.insert(entry) }
    }
}
