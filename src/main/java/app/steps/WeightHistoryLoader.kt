/*
 * Builds a list of weights for a window of days from all stored Weight rows and posts it to
 * result. Days without a row get 0, and stored zeros take the weight carried forward.
 * weightLoading reports whether a weightDao was present. The list is posted even without one, and
 * then it holds only zeros.
 */
package app.steps

import android.os.CancellationSignal
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.signals.WeightQueryCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.model.WeightEntry

internal class WeightHistoryLoader(
    private val repository: AnalyticsLogger,
    private val result: MutableLiveData<List<WeightEntry>>,
    private val days: Int
) {

    suspend fun execute() {
        val weightList = repository.weightDao?.let { dao ->
            val sql = "SELECT * FROM Weight"
            val sqlQuery = RoomSQLiteQuery.acquire(sql, 0)
            val cancellationSignal = CancellationSignal()
            CoroutinesRoom.execute(
                dao.database, false,
                cancellationSignal,
                WeightQueryCallable(dao, sqlQuery, 1)
            ) as List<WeightEntry>
        }
        Log.d("WeightRepository", "getWeightPrevDaysList: $weightList")
        val weightEntries = weightList ?: emptyList()
        val weightData = mutableListOf<WeightEntry>()
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)

        // Previous days from yesterday backwards, then today
        repeat(days - 1) {
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            val date = dateFormat.format(calendar.time)
            weightData.add(WeightEntry(date = date, weight = 0f))
        }
        weightData.add(WeightEntry(date = dateFormat.format(Calendar.getInstance().time), weight = 0f))

        // A stored weight of 0 takes the last non-zero weight seen before it
        var lastWeight: Float? = null
        // The list runs from yesterday through earlier days and ends with today, so "before" means
        // the later day. For days = 3, with yesterday stored as 70 and the day before stored as 0,
        // the day before gets 70. A day with no stored row resets lastWeight to null, so a zero
        // that follows it stays 0.
        for (i in weightData.indices) {
            val date = weightData[i].date
            val weight = weightEntries.find { it.date == date }
            if (weight?.weight == 0f) {
                if (lastWeight != null) {
                    weightData[i].weight = lastWeight
                }
            } else {
                lastWeight = weight?.weight
                weight?.let {
                    // The stored WeightEntry itself replaces the placeholder in the posted list.
                    weightData[i] = it
                }
            }
        }
        result.postValue(weightData)
        repository.weightLoading.postValue(weightList != null)
    }

}
