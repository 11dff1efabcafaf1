/*
 * Runs a prepared Weight query on the DAO's database and turns each cursor row into a WeightEntry
 * of its date and weight, in cursor order.
 */
package app.signals

import androidx.room.RoomSQLiteQuery
import app.db.WeightEntryDao
import app.model.WeightEntry
import java.util.concurrent.Callable

/** Reads the rows of a Weight query as [WeightEntry]s. */
class WeightQueryCallable(private val dao: WeightEntryDao, private val query: RoomSQLiteQuery, private val kind: Int) :
    Callable<List<WeightEntry>> {

    override fun call(): List<WeightEntry> {
        val cursor = dao.database.query(query, null)
        try {
            // The list is sized to the row count, and an empty result gives an empty list.
            val rows = ArrayList<WeightEntry>(cursor.count)
            // getColumnIndexOrThrow throws if the query does not select a date or weight column.
            val date = cursor.getColumnIndexOrThrow("date")
            val weight = cursor.getColumnIndexOrThrow("weight")
            while (cursor.moveToNext()) {
                rows.add(WeightEntry(cursor.getString(date), cursor.getFloat(weight)))
            }
            return rows
        } finally {
            cursor.close()
            query.release()
        }
    }
}
