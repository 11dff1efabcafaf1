package app.ads2

import android.util.Log
import app.data.TaggedValue
import app.premium.PremiumState

object AdsManager {
     val pool= TaggedValue(10)
    /**
     * Stays null until loadAdsSettings completes, so readers must handle null.
     */
    var settings : PremiumState? = null
    suspend fun loadAdsSettings(){
        settings=pool.fetchAdsSettings()
        Log.d("AdsManager", "loadAdsSettings: $settings")
    }

}
