/*
 * Runs a foreground service that counts steps from the step-detector sensor, shows the running
 * total in an ongoing notification, and stores each step in an hourly slot. onCreate looks up the
 * sensor and goes to the foreground. onStartCommand seeds the counters from intent extras and
 * registers the listener once. Each sensor event adds to stepCount and todaySteps, broadcasts the
 * new count, updates the notification and may post a milestone alert. Two coroutines follow each
 * event: one stores the step and one reloads today's total, and both are serialized by
 * persistLock. onDestroy unregisters everything and posts a "paused" alert.
 */
package stepup.walkingapp.pedometer.steptracker.services

import android.Manifest
import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.model.StepRecord
import app.steps.SlotStepsQuery
import app.steps.StepDataSource
import app.steps.UpsertStepsJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import rf.StepBinder
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen
import stepup.walkingapp.pedometer.steptracker.ui.activities.SplashScreen
import prefs.AppPrefs
import app.util.helpers.CommonUtils
import java.util.Date

class StepCountingService : Service(), SensorEventListener {
    /**
     * Assigned in onCreate, so it is set before onStartCommand, onSensorChanged or onDestroy run.
     */
    lateinit var sensorManager: SensorManager
    /**
     * Stays null on devices without a step detector; the service then runs in the foreground but
     * never registers a listener.
     */
    var sensor: Sensor? = null
    /**
     * Running count shown by showForegroundNotification and sent in the update broadcast; it is
     * seeded as the extra minus one.
     */
    var stepCount: Int = 0
    /**
     * Today's total for the ongoing notification and milestone checks; syncSteps overwrites it
     * with the database total after each step.
     */
    var todaySteps: Int = 0
    /**
     * Guards against registering the sensor listener twice and calling startForeground again on
     * repeated start commands; it becomes true even when sensor is null.
     */
    var listening = false
    /**
     * Set by onTaskRemoved and cleared by the app-opened broadcast; while true, each sensor event
     * adds one to the "backgroundStepsCount" preference.
     */
    var inBackground: Boolean = false
    val binder = StepBinder(this)

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            // Only this action clears inBackground; any other intent is ignored.
            if (intent?.action == "com.healthapp.healthkit.ACTION_APP_OPENED") {
                inBackground = false
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)

        val filter = IntentFilter("com.healthapp.healthkit.ACTION_APP_OPENED")
        // RECEIVER_NOT_EXPORTED stops other apps from delivering this broadcast to the receiver.
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)

        try {
            // The start helper uses startForegroundService, so startForeground must happen
            // promptly; onCreate calls it here for that reason.
            showForegroundNotification()
        } catch (e: Exception) {
            // On Android 12 and later, a refused foreground start ends the service; any other
            // exception is rethrown to the caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException) {
                Log.e("StepCountingService", "Failed to start foreground service", e)
                stopSelf()
            } else {
                throw e
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops sensor callbacks from reaching a destroyed service.
        sensorManager.unregisterListener(this)
        unregisterReceiver(receiver)
        listening = false

        // Uses a separate high-importance channel, so the paused alert can stand out from the
        // ongoing counter notification.
        val channel = NotificationChannel(
            /* id = */ "pauseStepCounterNotificationid",
            /* name = */ "Stop Alert Notification",
            /* importance = */ NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Stop Alert Notification"
        }
        // Register the channel
        val notificationManager =
            getSystemService(NotificationManager::class.java)!!
        notificationManager.createNotificationChannel(channel)

        // Create the notification
        val builder = NotificationCompat.Builder(
            /* context = */ this,
            /* channelId = */ "pauseStepCounterNotificationid"
        )
        builder.setContentTitle(getString(R.string.step_counter_paused))
        builder.setContentText(getString(R.string.step_counter_paused_description))
        builder.setSmallIcon(R.mipmap.app_icon_round)
        builder.setPriority(1)  // high priority
        builder.setAutoCancel(true)
        val notification = builder.build()

        // Show the notification
        val notificationManagerCompat = NotificationManagerCompat.from(this)

        if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Id 1001 differs from the counter id 101, so the paused alert does not replace the
            // counter notification.
            notificationManagerCompat.notify(1001, notification)
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Marks the app as swiped away, so later steps are also tallied in "backgroundStepsCount".
        inBackground = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Both branches do the same work and differ only in error handling. On Android 12 and
        // later, only a refused foreground start stops the service, and other errors are logged
        // while counting continues. Below Android 12, any exception stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                if (!listening) showForegroundNotification()

                intent?.extras?.let {
                    // Stores the extra minus one; showForegroundNotification adds the one back.
                    // For example, an extra of 500 gives stepCount 499, and the foreground
                    // notification shows 500.
                    stepCount = it.getInt("IntentStepsKey", 0) - 1
                    todaySteps = it.getInt("totalTodayStep", 0) - 1
                    // A missing or zero "totalTodayStep" extra gives -1, so 0 is shown instead.
                    updateNotification(if (todaySteps != -1) todaySteps else 0)
                }

                if (!listening) {
                    sensor?.let {
                        sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
                    }
                    listening = true
                }
            } catch (se: ForegroundServiceStartNotAllowedException) {
                Log.e("StepCountingService", "Failed to start foreground service", se)
                stopSelf()
            } catch (e: Exception) {
                Log.e("StepCountingService", "Unexpected error", e)
            }
        } else {
            try {
                if (!listening) showForegroundNotification()

                intent?.extras?.let {
                    stepCount = it.getInt("IntentStepsKey", 0) - 1
                    todaySteps = it.getInt("totalTodayStep", 0) - 1
                    updateNotification(if (todaySteps != -1) todaySteps else 0)
                }

                if (!listening) {
                    sensor?.let {
                        sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
                    }
                    listening = true
                }
            } catch (e: Exception) {
                Log.e("StepCountingService", "Failed to start foreground service", e)
                stopSelf()
            }
        }

        // START_STICKY has the system recreate the service after it is killed; the null intent
        // then skips the extras block.
        return START_STICKY
    }

    /**
     * Shows stepCount + 1 as the count, while the progress bar and calories use stepCount
     * unchanged. Tapping the notification opens DashboardScreen.
     */
    fun showForegroundNotification() {
        val steps = stepCount
        val notificationIntent = Intent(this, DashboardScreen::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The step target defaults to 6000 when none is stored, and it sets the progress bar
        // maximum.
        val stepsTarget = AppPrefs.sharedPreferences.getInt(
            "STEPSTARGET",
            6000
        )

        val notificationLayout = RemoteViews(packageName, R.layout.layout_notification)
        // Calories are 0.0414 per step, so 1000 steps gives 41.4 before rounding to two decimals.
        notificationLayout.setTextViewText(R.id.count_tv, (steps + 1).toString())

        // set value
        notificationLayout.setTextViewText(
            R.id.calories_tv,
            (CommonUtils.roundToDecimals(2, (steps * 0.0414))).toString()
        )

        notificationLayout.setProgressBar(R.id.progressBar, stepsTarget, steps, false)

        val builder = NotificationCompat.Builder(this, "StepCounterChannelId")
        builder.setContentTitle("Step Up - Walking App")
        builder.setSmallIcon(R.mipmap.app_icon_round)
        builder.setContentIntent(pendingIntent)
        builder.setDefaults(64)
        builder.setCustomContentView(notificationLayout)
        val notification = builder.build()

        // The health foreground type is passed only on Android 14 and later; on Android 10 to 13
        // the type is 0.
        val serviceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH
        } else {
            0
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) // code for Android 10
        {
            // Id 101 is also used by updateNotification, so later updates replace this foreground
            // notification.
            startForeground(
                101,
                notification,
                serviceType
            )
        } else  // lower then Q
        {
            startForeground(
                101,
                notification
            )
        }
    }

    /**
     * Builds the same layout from the given count without the +1 offset, marks it ongoing, and
     * opens SplashScreen on tap.
     */
    fun updateNotification(steps: Int) {
        val intent = Intent(this, SplashScreen::class.java)
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // get steps target
        val stepsTarget = AppPrefs.sharedPreferences.getInt(
            "STEPSTARGET",
            6000
        )

        val notificationLayout = RemoteViews(packageName, R.layout.layout_notification)
        notificationLayout.setTextViewText(R.id.count_tv, (steps).toString())
        notificationLayout.setTextViewText(
            R.id.calories_tv,
            (CommonUtils.roundToDecimals(2, (steps * 0.0414))).toString()
        )
        notificationLayout.setProgressBar(R.id.progressBar, stepsTarget, steps, false)

        val builder = NotificationCompat.Builder(
            /* context = */ this,
            /* channelId = */ "StepCounterChannelId"
        )
        builder.setContentTitle("Pedometer : Step Up")
        builder.setSmallIcon(R.mipmap.app_icon_round)
        builder.setContentIntent(pendingIntent)
        builder.setDefaults(64)
        builder.setCustomContentView(notificationLayout)
        builder.setOngoing(true)
        val notification: Notification = builder.build()

        // The notification is replaced only when POST_NOTIFICATIONS is granted; otherwise the last
        // posted content stays.
        if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // This reuses id 101, the id given to startForeground, so it replaces that
            // notification instead of adding another.
            NotificationManagerCompat.from(this).notify(
                101,
                notification
            )
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_STEP_DETECTOR) {
            // A step detector reports 1.0 per detected step, so newSteps is normally 1.
            val newSteps = event.values[0].toInt()
            stepCount += newSteps
            todaySteps += newSteps

            // setPackage keeps this broadcast inside the app; it carries stepCount, not
            // todaySteps.
            var intent = Intent("com.healthapp.healthkit.STEP_COUNT_UPDATE")
            intent.setPackage(packageName)
            intent.putExtra("step_count", stepCount)
            // Each event launches its own coroutine; persistSteps runs under persistLock, so
            // overlapping events store one at a time.
            CoroutineScope(Dispatchers.Main).launch {
                persistSteps(applicationContext)
                // Sent once the step is stored, so the home page reads it.
                sendBroadcast(intent)
            }
            // Shows the in-memory total right away; syncSteps later replaces it with the stored
            // total.
            updateNotification(todaySteps)

            if (inBackground) {
                val backgroundSteps = AppPrefs.sharedPreferences.getInt("backgroundStepsCount", 0)
                // Adds one per event regardless of newSteps.
                AppPrefs.editor.putInt("backgroundStepsCount", backgroundSteps + 1).apply()
            }

            val steps = todaySteps
            val stepsTarget = AppPrefs.sharedPreferences.getInt(
                "STEPSTARGET",
                6000
            )
            // Integer division makes the milestones match ranges of steps. With a 6000 target, 25%
            // holds for 1500 to 1559 steps, since 1559 × 100 / 6000 is 25. Any step count in that
            // range can trigger the alert.
            val completionPercentage = (steps * 100) / stepsTarget // Calculate percentage

            // Only exact percentages 25, 50, 75 and 100 produce a message; values such as 101 or
            // 26 produce none.
            val message = when (completionPercentage) {
                25 -> getString(R.string.hurry_you_have_completed_25_of_your_daily_target)
                50 -> getString(R.string.hurry_you_have_completed_50_of_your_daily_target)
                75 -> getString(R.string.hurry_you_have_completed_75_of_your_daily_target)
                100 -> getString(R.string.hurry_you_have_completed_daily_target)
                else -> null
            }

            message?.let {
                // One preference flag per percentage, so each milestone alert is posted at most
                // once while its flag stays set.
                val notificationSentKey = "notification_sent_$completionPercentage"

                if (!AppPrefs.sharedPreferences.getBoolean(notificationSentKey, false)) {
                    val intent = Intent(this, DashboardScreen::class.java)
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    val notificationBuilder =
                        NotificationCompat.Builder(
                            this,
                            "AchievmentChannelId"
                        )
                    notificationBuilder.setContentTitle(getString(R.string.congratulations))
                    notificationBuilder.setContentText(it)
                    notificationBuilder.setSmallIcon(R.mipmap.app_icon_round)
                    notificationBuilder.setContentIntent(pendingIntent)

                    val notification = notificationBuilder.build()

                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // All milestone alerts share id 0, so a newer milestone replaces the
                        // previous one on screen.
                        NotificationManagerCompat.from(this).notify(0, notification)
                    }

                    // Mark this percentage as notified
                    AppPrefs.editor.putBoolean(notificationSentKey, true).apply()
                }
            }

            // Reloads todaySteps from the database after each step; persistLock keeps this from
            // running while a persist holds the lock.
            CoroutineScope(Dispatchers.Main).launch {
                syncSteps(applicationContext)
            }

            val currentTimeMillis = System.currentTimeMillis()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * Serializes persistSteps and syncSteps, which share persistedSlot, slotSteps and todaySteps.
     */
    private val persistLock = Mutex()
    /**
     * The "date slot" key that slotSteps belongs to; null until the first persist.
     */
    private var persistedSlot: String? = null
    /**
     * In-memory count for persistedSlot, loaded from storage once per slot and then incremented
     * locally.
     */
    private var slotSteps = 0

    /**
     * Saves the step just counted into today's row for the current hour slot. The first step of a
     * slot (or since the service started) counts on from what is stored for that slot.
     */
    suspend fun persistSteps(context: Context) = persistLock.withLock {
        val repository = StepDataSource(context)
        val date = CommonUtils.formatFullDateShort(Date().toString())
        val slot = CommonUtils.currentTimeSlot()
        // A new key appears at the first step after an hour slot or date change, and at the first
        // step after the service starts.
        if (persistedSlot != "$date $slot") {
            persistedSlot = "$date $slot"
            // For example, if 40 steps are stored for the slot, slotSteps becomes 40 and this step
            // is saved as 41.
            slotSteps = SlotStepsQuery(repository, date, slot).execute()
        }
        // Adds exactly one per call, whatever the event's value.
        slotSteps++
        UpsertStepsJob(repository, StepRecord(date, slotSteps, slot)) {}.execute()
    }

    /** Takes today's total from the database, so the notification counts on from what is stored. */
    suspend fun syncSteps(context: Context) = persistLock.withLock {
        // Overwrites the in-memory total, so the notification follows what the database holds for
        // today.
        todaySteps = StepDataSource(context).countStepsByDate(CommonUtils.formatFullDateShort(Date().toString()))
        updateNotification(todaySteps)
    }

    companion object {
        /** Starts counting: the service goes to the foreground and registers the step sensor. */
        @JvmStatic
        fun start(context: Context) {
            // startForegroundService obliges the service to call startForeground quickly, which
            // onCreate and onStartCommand both do.
            ContextCompat.startForegroundService(context, Intent(context, StepCountingService::class.java))
        }
    }
}
