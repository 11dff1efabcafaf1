/*
 * Builds chart data for a window of days by reading every Steps row, laying out one ChartEntry per
 * day and adding each row's steps into that day's samples. The finished list goes to the caller's
 * LiveData, and stepsLoaded tells whether the read produced a list.
 */
package app.steps

import android.os.CancellationSignal
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.signals.StepsQueryCallable
import app.util.helpers.CommonUtils
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.model.ChartEntry
import app.model.ChartSample
import app.model.StepRecord

internal class LoadStepsHistory(
    private val result: MutableLiveData<List<ChartEntry>>,
    private val days: Int,
    private val repository: StepDataSource
) {

    suspend fun execute() {
        // Exceptions from the query are caught here and logged below, and they leave steps without
        // a value, which leads to the false branch at the end.
        val steps = runCatching {
            val dao = repository.reminderManager
            dao?.let {
                val traceSql = "SELECT * FROM Steps"
                val roomSqlQuery = RoomSQLiteQuery.acquire(traceSql, 0)
                val cancellationSignal = CancellationSignal()
                CoroutinesRoom.execute(
                    it.source as RoomDatabase, false,
                    cancellationSignal,
                    StepsQueryCallable(it, roomSqlQuery, 1)
                ) as List<StepRecord>
            }
        }
        steps.exceptionOrNull()?.let {
            Log.e("StepsRepository", "Error fetching steps list for $days days", it)
        }
        steps.getOrNull()?.let { entries ->
            // One entry per day, from yesterday backwards over days - 1 days, then today
            val datesMap = mutableListOf<ChartEntry>()
            val calendar = Calendar.getInstance()
            // Stored row dates must use this exact English pattern, because rows are matched to
            // days by plain string equality.
            val dateFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)
            // Each previous day starts with its generated time slots and zero steps
            repeat(days - 1) {
                // The one calendar moves back a day on each pass, so days = 3 yields yesterday,
                // then the day before, with today appended last. A days value of 1 or less yields
                // only today.
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                val date = dateFormat.format(calendar.time)
                datesMap.add(
                    ChartEntry(
                        date,
                        mutableListOf(
                            ChartSample(
                                slots = CommonUtils.generateTimeSlots(
                                    date
                                ).toMutableList(), steps = 0
                            )
                        )
                    )
                )
            }
            // Today's sample starts with no slots, so each of today's rows opens its own sample,
            // unless an earlier row already added that slot.
            datesMap.add(
                ChartEntry(
                    date = dateFormat.format(Calendar.getInstance().time),
                    samples = mutableListOf(ChartSample(slots = mutableListOf(), steps = 0))
                )
            )
            // Add the stored steps to the matching day and slot
            entries.forEach { dbEntry ->
                datesMap.find { it.date == dbEntry.date }?.let { entry ->
                    val slot = entry.samples.find { it.slots.contains(dbEntry.slot) }
                    // A previous day's first sample holds all of its generated slots, so every
                    // matching row adds into that one sample, and other slots get new samples.
                    // Rows dated outside the window are skipped.
                    if (slot != null) {
                        slot.steps += dbEntry.steps
                    } else {
                        entry.samples.add(ChartSample(mutableListOf(dbEntry.slot), dbEntry.steps))
                    }

                }
            }
            // A failed query or a missing DAO skips this, and only false is passed to
            // stepsLoaded.
            result.postValue(datesMap)
            // True is posted even when no row falls inside the window.
            repository.stepsLoaded.postValue(true)
        } ?: repository.stepsLoaded.postValue(false)
    }

}
