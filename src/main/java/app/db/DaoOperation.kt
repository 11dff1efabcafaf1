package app.db

import app.model.StepRecord
import app.signals.ReminderManager
import app.signals.SignalCallback
import java.util.concurrent.Callable
import workprogress.ProgressHandler
import workprogress.ProgressTask

/**
 * The Steps DAO's write calls, run by Room in a transaction: [kind] 6 inserts an array of records,
 * 7 updates one record by id, 8 deletes the rows of a date.
 */
class DaoOperation(private val dao: ReminderManager, private val arg: Any?, private val kind: Int) : Callable<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun call() {
        when (kind) {
            6 -> (dao.alarmManager as ProgressTask).insert(arg as Array<StepRecord>)
            7 -> (dao.context as ProgressHandler).handle(arg as StepRecord)
            else -> {
                val statement = dao.intent as SignalCallback
                val stmt = statement.acquire()
                stmt.bindString(1, arg as String)
                try {
                    stmt.executeUpdateDelete()
                } finally {
                    statement.release(stmt)
                }
            }
        }
    }
}
