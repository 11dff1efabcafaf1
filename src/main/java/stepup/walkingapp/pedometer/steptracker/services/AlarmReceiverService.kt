/*
 * Both show methods follow the same steps. They create the channel, build an immutable pending
 * intent that opens DashboardScreen, build an auto-cancelling notification, and post it only when
 * notifications are permitted. They use separate channels and notification ids, so a water
 * reminder and the daily one can show side by side, and each new post replaces only its own
 * earlier one. The water branch reads the WaterReminder setting each time an alarm fires, so
 * switching it off takes effect at the next alarm.
 */
package stepup.walkingapp.pedometer.steptracker.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.signals.ReminderManager
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen

/**
 * Delivers the reminder alarms. "APP" (the daily reminder set on the age screen) posts the app
 * notification, which opens the dashboard. "WATER" (set by ReminderManager) posts the drink
 * reminder and schedules the next one, while the water reminder is switched on.
 */
class AlarmReceiverService : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing NotificationType extra matches neither branch, so that alarm is dropped.
        if (intent.getStringExtra("NotificationType") == "APP") {
            showAppReminder(context)
        } else if (intent.getStringExtra("NotificationType") == "WATER" && AppPrefs.getBoolean("WaterReminder", false)) {
            showWaterReminder(context)
            // The next alarm is set even when the notification wasn't posted for lack of
            // permission.
            ReminderManager(context).scheduleWaterReminder()
        }
    }

    private fun showWaterReminder(context: Context) {
        // Channels exist only from API 26. Creating a channel that already exists again leaves a
        // single channel, so repeating it on every alarm adds none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
                NotificationChannel(WATER_CHANNEL_ID, "Water Reminder", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // FLAG_IMMUTABLE is required from Android 12; FLAG_UPDATE_CURRENT reuses a matching
        // pending intent instead of making a new one.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent().setClassName(context, "stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // setAutoCancel removes the notification once it is tapped.
        val notification = NotificationCompat.Builder(context, WATER_CHANNEL_ID)
            .setSmallIcon(R.mipmap.app_icon_round)
            .setContentTitle(context.getString(R.string.water_reminder_title))
            .setContentText(context.getString(R.string.water_reminder_text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Without the POST_NOTIFICATIONS grant the notification is built but not posted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            NotificationManagerCompat.from(context).notify(WATER_NOTIFICATION_ID, notification)
        }
    }

    private fun showAppReminder(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
                NotificationChannel(APP_CHANNEL_ID, "Daily Reminder", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Same request code and same target activity as the water intent, so both reminders
        // resolve to one pending intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, DashboardScreen::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, APP_CHANNEL_ID)
            .setSmallIcon(R.mipmap.app_icon_round)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.daily_reminder_text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            NotificationManagerCompat.from(context).notify(APP_NOTIFICATION_ID, notification)
        }
    }

    companion object {
        /**
         * Users' per-channel settings attach to these ids; a different id makes a new channel.
         */
        private const val APP_CHANNEL_ID = "AppReminderChannelId"
        private const val APP_NOTIFICATION_ID = 20
        private const val WATER_CHANNEL_ID = "WaterReminderChannelId"
        private const val WATER_NOTIFICATION_ID = 21
    }
}
