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
import stepup.walkingapp.pedometer.steptracker.R

/**
 * Delivers the reminder alarms. "APP" (the daily reminder set on the age screen) posts the app
 * notification, which opens the dashboard.
 */
class AlarmReceiverService : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getStringExtra("NotificationType") == "APP") {
            showAppReminder(context)
        }
    }

    private fun showAppReminder(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
                NotificationChannel(APP_CHANNEL_ID, "Daily Reminder", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent().setClassName(context, "stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen"),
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
        private const val APP_CHANNEL_ID = "AppReminderChannelId"
        private const val APP_NOTIFICATION_ID = 20
    }
}
