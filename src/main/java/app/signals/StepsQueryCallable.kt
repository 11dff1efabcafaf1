package app.signals

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.model.StepRecord
import java.util.concurrent.Callable

/**
 * Reads the result of a Steps query: [kind] 1 gives all rows as [StepRecord]s; every other kind
 * (0 day sum, 2 average, 3 id, 4 slot sum) the first column of the first row, or null.
 */
class StepsQueryCallable(private val dao: ReminderManager, private val query: RoomSQLiteQuery, private val kind: Int) :
    Callable<Any?> {

    override fun call(): Any? {
        val cursor = (dao.source as RoomDatabase).query(query, null)
        try {
            if (kind == 1) {
                val rows = ArrayList<StepRecord>(cursor.count)
                val id = cursor.getColumnIndexOrThrow("id")
                val date = cursor.getColumnIndexOrThrow("date")
                val steps = cursor.getColumnIndexOrThrow("steps")
                val slot = cursor.getColumnIndexOrThrow("slot")
                while (cursor.moveToNext()) {
                    val record = StepRecord(cursor.getString(date), cursor.getInt(steps), cursor.getString(slot))
                    record.id = cursor.getInt(id)
                    rows.add(record)
                }
                return rows
            }
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }
}
