/*
 * Follows counted steps end to end. A shadow step-detector sensor is registered, the service is
 * started through StepCountingService.start and built from the intent it posted, and three sensor
 * events are sent to it. Today's stored count must then read three more than before, both through
 * ShareScreenViewModel and in the text of notification 101's content view. Storing runs off the
 * main thread, so awaitValue polls between looper idles.
 */
package stepup.walkingapp.pedometer.steptracker.services

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import app.steps.StepDataSource
import app.util.helpers.CommonUtils
import kotlinx.coroutines.runBlocking
import stepup.walkingapp.pedometer.steptracker.R
import viewmodels.ShareScreenViewModel
import java.util.Date
import host.PausedFrames

@RunWith(RobolectricTestRunner::class)
class StepCountingServiceTest {

    /** Waits for Room's background threads, running the main looper meanwhile. */
    fun <T> awaitValue(read: () -> T?, until: (T?) -> Boolean): T? {
        // Up to 200 rounds of one second of frames plus a 20 ms sleep. If the condition never
        // holds, the last read is returned and the assertion shows it.
        repeat(200) {
            PausedFrames.idle(1000)
            val value = read()
            if (until(value)) return value
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun countedStepsAreStoredShownByTheViewModelAndInTheNotification() {
        val app: Application = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val stepDetector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR)
        shadowOf(sensorManager).addSensor(stepDetector)

        val today = CommonUtils.formatFullDateShort(Date().toString())
        // The expected figure is relative: whatever today's count already holds, plus the three
        // events sent below.
        val expected = runBlocking { StepDataSource(app).countStepsByDate(today) } + 3

        StepCountingService.start(app)
        val started = shadowOf(app).nextStartedService
        // startCommand(0, 1) delivers the start intent with flags 0 and start id 1. The service
        // must have registered itself as a sensor listener by then.
        val service = Robolectric.buildService(StepCountingService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(shadowOf(sensorManager).hasListener(service))
        // Android 14 refuses a foreground type the manifest does not declare for the service.
        val declared = app.packageManager.getServiceInfo(ComponentName(app, StepCountingService::class.java), 0)
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH, service.foregroundServiceType)
        assertEquals(service.foregroundServiceType, declared.foregroundServiceType)

        // Each event carries the value 1 from the step detector, so three events are expected to
        // add three steps.
        repeat(3) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(stepDetector, floatArrayOf(1f)).build())
        }

        val viewModel = ShareScreenViewModel(app)
        val steps = awaitValue({ viewModel.countByDate.value }) { value ->
            if (value != expected) viewModel.fetchAndStoreStepCount(Date().toString())
            value == expected
        }
        assertEquals(expected, steps)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = awaitValue<String>({
            // The content view is inflated with RemoteViews.apply to read the count text. A null
            // at any step means the notification is not there yet, and polling goes on.
            val view = notifications.getNotification(101)?.contentView?.apply(app, null)
            view?.findViewById<TextView>(R.id.count_tv)?.text?.toString()
        }) { it == expected.toString() }
        assertEquals(expected.toString(), shown)
    }
}
