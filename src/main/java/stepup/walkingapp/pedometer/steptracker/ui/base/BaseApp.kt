package stepup.walkingapp.pedometer.steptracker.ui.base

import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.ConnectivityManager
import app.ads.AdsInitializer
import app.ads.HiltBaseApp
import app.ads.InterstitialAdCallback
import app.ads2.ConnectivityListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import of.ConnectivityAware
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R

/**
 * The application: opens the settings, creates the notification channels the step service posts to,
 * and moves the splash on once it is ready.
 */
class BaseApp : HiltBaseApp(), ConnectivityAware {

    override fun onCreate() {
        super.onCreate()
        AppPrefs.init(this)
        createNotificationChannels()
        CoroutineScope(Dispatchers.IO).launch(block = AdsInitializer(this, null) as suspend CoroutineScope.() -> Unit)
        val connectivityListener = ConnectivityListener(this)
        connectivityListener.listener = this
        getSystemService(ConnectivityManager::class.java)!!.registerDefaultNetworkCallback(connectivityListener)
        if (!AppPrefs.sharedPreferences.getBoolean("isPremiumAccount", false)) {
            loadInterstitialAd()
        }
    }

    /** Loads the interstitial the screens show; InterstitialAdCallback keeps it in [interstitialAd]. */
    fun loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.Interstitial), AdRequest.Builder().build(), InterstitialAdCallback(this))
    }

    override fun setNetworkConnected(connected: Boolean) {
        BaseApp.connected = connected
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

        /** The loaded interstitial, null until one loads and after it is shown. */
        @JvmField
        var interstitialAd: InterstitialAd? = null
    }
}
