package app.steps

/**
 * Retrieves the total step count for a specified date directly from the repository/database.
 *
 * @return The total number of steps for the date, or 0 if no DAO is available.
 */
internal class StepCountQuery(private val repository: StepDataSource, private val date: String) {

    suspend fun execute(): Int {
        val dao = repository.reminderManager
        // Unlike CountByDateQuery, no repository state is set here; a missing DAO or null sum
        // gives 0.
        return dao?.sumStepsForDate(date) ?: 0
    }
}
