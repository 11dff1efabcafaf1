/*
 * Holds app-wide ad settings, which stay null until the suspending loadAdsSettings stores what
 * pool fetches.
 */
package app.ads2

import android.util.Log
import app.data.AdsSettingsSource
import ads.AdsSettings

object AdsManager {
     val pool= AdsSettingsSource()
    @JvmField
    var settings : AdsSettings? = null
    suspend fun loadAdsSettings(){
        settings=pool.fetchAdsSettings()
        Log.d("AdsManager", "loadAdsSettings: $settings")
    }

}
