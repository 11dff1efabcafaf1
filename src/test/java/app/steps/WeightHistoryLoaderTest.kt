/*
 * Checks that loading the weight history fills a day stored with weight 0 with the last weight
 * recorded before it: with 70 stored for yesterday and 0 for today, both days must come back as
 * 70. Both entries are inserted through the repository's weightDao and the loader is executed
 * inside runBlocking. The main looper is then idled so the result posted to the LiveData lands,
 * and the repository's weightLoading flag must read true afterwards.
 */
package app.steps

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.model.WeightEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import host.PausedFrames

@RunWith(RobolectricTestRunner::class)
class WeightHistoryLoaderTest {

    @Test
    fun storedZeroWeightTakesTheLastWeightBeforeIt() {
        val app: Application = RuntimeEnvironment.getApplication()
        val repository = AnalyticsLogger(app)
        val format = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        val today = format.format(calendar.time)
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val yesterday = format.format(calendar.time)
        val result = MutableLiveData<List<WeightEntry>>()

        runBlocking {
            repository.weightDao!!.insert(WeightEntry(yesterday, 70f))
            repository.weightDao!!.insert(WeightEntry(today, 0f))
            WeightHistoryLoader(repository, result, 2).execute()
        }
        PausedFrames.idle(1000)

        assertEquals(listOf(WeightEntry(yesterday, 70f), WeightEntry(today, 70f)), result.value)
        assertEquals(true, repository.weightLoading.value)
    }
}
