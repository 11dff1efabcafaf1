package app.steps

import app.db.DaoOperation
import app.util.a_2
import cytanex.y_2

internal class DeleteStepsJob(
    private val repository: StepDataSource,
    private val date: String
) {

    suspend fun execute() {
        val dao = repository.reminderManager
        // Nothing runs when no DAO is available; only the date is passed on.
        dao?.let { a_2.i(it.source as y_2, DaoOperation(it, date, 8)) }
    }

}
