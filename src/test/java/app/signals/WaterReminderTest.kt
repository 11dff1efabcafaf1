/*
 * Schedules a water reminder with an all-day window and a 30-minute interval. It checks the
 * alarm's time and stored request code, fires the alarm, and checks that one notification is
 * posted and a later alarm is scheduled.
 */
package app.signals

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs
import host.PausedFrames

@RunWith(RobolectricTestRunner::class)
class WaterReminderTest {

    @Test
    fun scheduledWaterReminderPostsItsNotificationAndSchedulesTheNext() {
        val app: Application = RuntimeEnvironment.getApplication()
        // Notification permission is granted so the reminder is allowed to post.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The window spans the whole day, so a reminder is due whatever the current time is.
        AppPrefs.putString("ReminderStartTime", "12:00 am")
        AppPrefs.putString("ReminderEndTime", "11:59 pm")
        AppPrefs.putInt("RemindersInterval", 30)
        AppPrefs.putBoolean("WaterReminder", true)
        val before = System.currentTimeMillis()

        ReminderManager(app).scheduleWaterReminder()

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.nextScheduledAlarm
        assertNotNull(alarm)
        // The first alarm must fall 30 to 31 minutes after before, that is, 1,800,000 to 1,860,000
        // ms later, which leaves a minute of slack.
        assertTrue(alarm!!.triggerAtTime - before in 30 * 60000L..31 * 60000L)
        // The request code saved in prefs must equal the trigger time converted with toInt, which
        // keeps its low 32 bits.
        assertEquals(alarm.triggerAtTime.toInt(), AppPrefs.getInt("RequestCodeWaterReminder", 0))

        // Sending the alarm's PendingIntent acts as the alarm firing.
        alarm.operation!!.send()
        PausedFrames.idle(1000)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        assertEquals("Time to drink water", shadowOf(notifications[0]).contentTitle)
        // The receiver has scheduled the next reminder, an interval from now.
        assertTrue(alarms.nextScheduledAlarm!!.triggerAtTime > alarm.triggerAtTime)
    }
}
