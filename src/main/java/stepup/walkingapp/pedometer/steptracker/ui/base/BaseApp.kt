package stepup.walkingapp.pedometer.steptracker.ui.base

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import app.ads.AppAdTask
import app.ads.AppOpenAdManager
import app.ads.AdsInitializer
import app.ads.HiltBaseApp
import app.ads.InterstitialAdCallback
import app.ads.SmartlookSetup
import app.ads2.AdsManager
import app.ads2.AppOpenManager
import app.ads2.ConnectivityListener
import androidx.work.Configuration
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import of.ConnectivityAware
import prefs.AppPrefs
import settings.ThemeSwitchListener
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.activities.SplashScreen
import stepup.walkingapp.pedometer.steptracker.worker.StepDataWorker

/**
 * The application: opens the settings, creates the notification channels the step service posts to,
 * starts the ads SDK, the remote ad flags and the session recorder, schedules the step worker, follows the network, and
 * moves the splash on once it is ready.
 */
class BaseApp : HiltBaseApp(), ConnectivityAware, Configuration.Provider {

    /** The splash on screen, set by it; cleared once the app has moved on. */
    var splashScreen: SplashScreen? = null

    /** The app-open ad manager. */
    lateinit var appOpener: AppOpenAdManager

    /** The activity an app-open ad is shown over. */
    @JvmField
    var currentActivity: Activity? = null

    /** The scheduled app-open ad show (posted on [adShowHandler]), if any. */
    @JvmField
    var showAdRunnable: AppAdTask? = null
    @JvmField
    val adShowHandler = Handler(Looper.getMainLooper())
    @JvmField
    var adPending = false

    override fun onCreate() {
        super.onCreate()
        AppPrefs.init(this)
        // The stored theme, read with the settings switch's default: a missing themeMode is dark.
        ThemeSwitchListener.applyNightMode(AppPrefs.sharedPreferences.getString("themeMode", "dark") == "dark")
        // Firebase's init provider does this on a device; the host here starts no providers.
        FirebaseApp.initializeApp(this)
        createNotificationChannels()
        CoroutineScope(Dispatchers.IO).launch(block = AdsInitializer(this, null) as suspend CoroutineScope.() -> Unit)
        CoroutineScope(Dispatchers.IO).launch { AdsManager.loadAdsSettings() }
        // The session recorder hooks the windows, so it starts on the main thread.
        CoroutineScope(Dispatchers.Main).launch(block = SmartlookSetup(null) as suspend CoroutineScope.() -> Unit)
        StepDataWorker.schedule(this)
        val connectivityListener = ConnectivityListener(this)
        connectivityListener.listener = this
        getSystemService(ConnectivityManager::class.java)!!.registerDefaultNetworkCallback(connectivityListener)
        appOpener = AppOpenManager(this)
        if (!AppPrefs.getBoolean("isPremiumAccount", false)) {
            loadAds()
        }
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setDefaultProcessName(packageName).build()

    private fun createNotificationChannels() {
        val notificationManager = getSystemService(NotificationManager::class.java)!!
        notificationManager.createNotificationChannel(
            NotificationChannel("StepCounterChannelId", "Step Counter", NotificationManager.IMPORTANCE_LOW)
        )
        notificationManager.createNotificationChannel(
            NotificationChannel("AchievmentChannelId", "Achievements", NotificationManager.IMPORTANCE_HIGH)
        )
    }

    override fun setNetworkConnected(connected: Boolean) {
        BaseApp.connected = connected
    }

    /** Preloads the full-screen ad shown between screens. */
    fun loadAds() {
        loadInterstitialAd()
    }

    fun loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.Interstitial), AdRequest.Builder().build(), InterstitialAdCallback(this))
    }

    /** Leaves the splash for the next screen (once per splash). */
    fun showNextScreen() {
        val splash = splashScreen ?: return
        splashScreen = null
        splash.openNextScreen()
    }

    companion object {
        /** Whether the device is online; kept up to date by the connectivity callback. */
        @JvmField
        var connected: Boolean = false

        @JvmStatic
        val isConnected: Boolean
            get() = connected

        /** The loaded interstitial, or null while none is loaded. */
        @JvmField
        var interstitialAd: InterstitialAd? = null
    }
}
