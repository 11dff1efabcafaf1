/*
 * Gives screens step and weight data as LiveData. Most fetch methods launch a query job on the IO
 * dispatcher and return nothing, so callers observe the matching LiveData for the result. Step
 * histories are cached per day count, so repeated requests for one count share a single LiveData.
 * The exercise chart and the three weight histories are built with switchMap: a new chart period
 * or a saved weight starts a fresh load.
 */
package viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.model.ChartEntry
import app.model.ChartSample
import app.model.StepRecord
import app.model.WeightEntry
import app.steps.AnalyticsLogger
import app.steps.AverageStepsQuery
import app.steps.CountByDateQuery
import app.steps.LoadStepsHistory
import app.steps.SlotStepsQuery
import app.steps.StepCountQuery
import app.steps.StepDataSource
import app.steps.UpsertStepsJob
import app.steps.WeightHistoryLoader
import app.util.helpers.CommonUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The steps and weight view model: runs the app/steps jobs on the IO dispatcher and hands on the
 * LiveData they post to. Dates come in as `Date().toString()` and are stored as "EEE MMM dd yyyy".
 */
class ShareScreenViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = StepDataSource(application)
    private val weightRepository = AnalyticsLogger(application)

    /**
     * These four are the repository's LiveData, handed on unchanged; this model never writes them.
     */
    val countByDate: LiveData<Int> = repository.countByDate
    val slotSteps: LiveData<Int> = repository.slotSteps
    val averageSteps: LiveData<Int> = repository.averageSteps
    val stepsLoaded: LiveData<Boolean> = repository.stepsLoaded
    /**
     * Written only by this model: stepDifference from an IO thread with postValue, and
     * shareRequested on the main thread with value.
     */
    val stepDifference = MutableLiveData<Int>()
    val shareRequested = MutableLiveData<Boolean>()

    /**
     * Keyed by day count. getOrPut creates the LiveData on first request, so history(7) called
     * twice returns the same object.
     */
    private val histories = HashMap<Int, MutableLiveData<List<ChartEntry>>>()

    /** The per-day steps of the last [days] days, filled by [fetchAndStoreSteps]. */
    fun history(days: Int): MutableLiveData<List<ChartEntry>> = histories.getOrPut(days) { MutableLiveData() }

    /**
     * Property initializers run in declaration order, so histories must be declared above these.
     * Both stay empty until fetchAndStoreSteps(30) or fetchAndStoreSteps(365) fills them.
     */
    val monthHistory: LiveData<List<ChartEntry>> = history(30)
    val yearHistory: LiveData<List<ChartEntry>> = history(365)

    /** The last 7 days for the share dialog, loaded when first observed. */
    val allSteps: LiveData<List<ChartEntry>> = liveData {
        // emitSource comes first, so an observer sees whatever the 7-day cache already holds, and
        // the fetch then refreshes that same object. The block runs once allSteps gains an active
        // observer.
        emitSource(history(7))
        fetchAndStoreSteps(7)
    }

    /**
     * Starts at 0, so chartData loads the 30-day chart as soon as it is observed, without a
     * trigger call.
     */
    private val chartPeriod = MutableLiveData(0)

    /** Steps per label for the exercise chart: 0 month (per day), 1 week (per weekday), 2 year (per month). */
    val chartData: LiveData<Map<String, List<ChartSample>>> = chartPeriod.switchMap { period ->
        liveData(Dispatchers.IO) {
            // Each period gets its own result holder. switchMap stops following the previous
            // block, so a slow load for an old period does not reach the new chart.
            val result = MutableLiveData<List<ChartEntry>>()
            // map runs the grouping on the main thread each time the loader posts a list.
            emitSource(result.map { groupByLabel(it, period) })
            // chartDays turns the period into a day count, for example 1 gives 7.
            LoadStepsHistory(result, chartDays(period), repository).execute()
        }
    }

    /** Bumped after each saved weight, so the weight histories load again. */
    private val weightSaved = MutableLiveData(Unit)

    /**
     * Each weight history loads once when first observed, because weightSaved starts holding Unit.
     * All three reload after every addEntry.
     */
    @JvmField
    val weekWeights: LiveData<List<WeightEntry>> = weightHistory(7)

    @JvmField
    val monthWeights: LiveData<List<WeightEntry>> = weightHistory(30)

    @JvmField
    val yearWeights: LiveData<List<WeightEntry>> = weightHistory(365)

    fun fetchAndStoreStepCount(date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            CountByDateQuery(repository, CommonUtils.formatFullDateShort(date)).execute()
        }
    }

    fun fetchAndStoreSlotSteps(date: String, slot: String) {
        viewModelScope.launch(Dispatchers.IO) {
            SlotStepsQuery(repository, CommonUtils.formatFullDateShort(date), slot).execute()
        }
    }

    /**
     * Results land in history(days), the same object that monthHistory, yearHistory or allSteps
     * expose for 30, 365 or 7.
     */
    fun fetchAndStoreSteps(days: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            LoadStepsHistory(history(days), days, repository).execute()
        }
    }

    /** Today's steps less yesterday's. */
    fun fetchAndStoreStepDifference() {
        viewModelScope.launch(Dispatchers.IO) {
            // One Calendar is stepped back a day, so month and year ends roll over. For example,
            // Wed Jan 01 2025 gives Tue Dec 31 2024.
            val calendar = Calendar.getInstance()
            val today = StepCountQuery(repository, CommonUtils.formatFullDateShort(calendar.time.toString())).execute()
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            val yesterday = StepCountQuery(repository, CommonUtils.formatFullDateShort(calendar.time.toString())).execute()
            // Today 1200 and yesterday 1500 posts -300; a negative value means fewer steps today.
            // postValue is used because this runs on an IO thread.
            stepDifference.postValue(today - yesterday)
        }
    }

    /** The average query covers every stored day, whatever [days] asks for. */
    fun fetchAndStoreAverageSteps(days: Int) {
        Log.d("StepsRepository", "fetchAndStoreAverageSteps: $days")
        viewModelScope.launch(Dispatchers.IO) {
            AverageStepsQuery(repository).execute()
        }
    }

    fun trigger(period: Int) {
        // Sets value, so it must be called on the main thread. Any period other than 0 or 1
        // selects the 365-day chart.
        chartPeriod.value = period
    }

    /** Share pressed in settings: the screen that observes [shareRequested] opens the share dialog. */
    fun onSubmitClick() {
        // value rather than postValue, so this is a main-thread call. This model never sets the
        // flag back to false.
        shareRequested.value = true
    }

    fun save(record: StepRecord, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The callback is handed to the job as is; this model never calls it itself.
            UpsertStepsJob(repository, record, callback).execute()
        }
    }

    fun addEntry(entry: WeightEntry) {
        viewModelScope.launch(Dispatchers.IO) {
            // With a null weightDao the insert is skipped, but weightSaved still fires and the
            // histories reload.
            weightRepository.weightDao?.insert(entry)
            weightSaved.postValue(Unit)
        }
    }

    /**
     * Every weightSaved emission creates a new block with its own result holder, so each save runs
     * a fresh WeightHistoryLoader for this day count.
     */
    private fun weightHistory(days: Int): LiveData<List<WeightEntry>> = weightSaved.switchMap {
        liveData(Dispatchers.IO) {
            val result = MutableLiveData<List<WeightEntry>>()
            emitSource(result)
            WeightHistoryLoader(weightRepository, result, days).execute()
        }
    }

    /**
     * 0 gives 30 days, 1 gives 7, and anything else, 2 included, gives 365.
     */
    private fun chartDays(period: Int): Int = when (period) {
        0 -> 30
        1 -> 7
        else -> 365
    }

    private fun groupByLabel(days: List<ChartEntry>, period: Int): Map<String, List<ChartSample>> {
        // Every entry's date must match this pattern, with English day and month names.
        val dateFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)
        // For 03 Jan 2025: period 0 labels it "03 Jan", period 1 "Fri", period 2 "Jan".
        val labelFormat = SimpleDateFormat(if (period == 0) "dd MMM" else if (period == 1) "EEE" else "MMM", Locale.ENGLISH)
        val grouped = LinkedHashMap<String, MutableList<ChartSample>>()
        // Sorting oldest first makes the LinkedHashMap keep labels in time order: in the year
        // view, Tue Dec 31 2024 puts "Dec" before the "Jan" of Fri Jan 03 2025. In the year view,
        // days with the same month name from two years share one label, placed where the earliest
        // of them sorts.
        for (day in days.sortedBy { dateFormat.parse(it.date) ?: Date(0) }) {
            val label = labelFormat.format(dateFormat.parse(day.date) ?: Date(0))
            // Samples of all days with one label are concatenated: every March day adds its
            // samples to the "Mar" list.
            grouped.getOrPut(label) { mutableListOf() }.addAll(day.samples)
        }
        return grouped
    }
}
