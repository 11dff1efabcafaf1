package stepup.walkingapp.pedometer.steptracker.ui.base

import android.app.NotificationChannel
import android.app.NotificationManager
import app.ads.HiltBaseApp
import prefs.AppPrefs

/**
 * The application: opens the settings, creates the notification channels the step service posts to,
 * and moves the splash on once it is ready.
 */
class BaseApp : HiltBaseApp() {

    override fun onCreate() {
        super.onCreate()
        AppPrefs.init(this)
        createNotificationChannels()
    }

    private fun createNotificationChannels() {
        val notificationManager = getSystemService(NotificationManager::class.java)!!
        notificationManager.createNotificationChannel(
            NotificationChannel("StepCounterChannelId", "Step Counter", NotificationManager.IMPORTANCE_LOW)
        )
        notificationManager.createNotificationChannel(
            NotificationChannel("AchievmentChannelId", "Achievements", NotificationManager.IMPORTANCE_HIGH)
        )
    }

    companion object {
        /** Whether the device is online; kept up to date by the connectivity callback. */
        @JvmField
        var connected: Boolean = false

        @JvmStatic
        val isConnected: Boolean
            get() = connected
    }
}
