package app.data

import ads.AdsSettings
import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

/**
 * The remote ad flags (Firestore `ads/all_ads`): the app's own part of R8's merged TaggedValue
 * (its code 10, which holds a FirebaseFirestore). The rest of TaggedValue is protobuf, Gson and
 * Firebase Performance internals that don't build here.
 */
class AdsSettingsSource {

    @JvmField
    val value: Any? = FirebaseFirestore.getInstance()

    suspend fun fetchAdsSettings(): AdsSettings? {
        try {
            val firestore = value as FirebaseFirestore
            // Any missing field reads as false.
            val snapshot = firestore.collection("ads").document("all_ads").get().await()
            if (snapshot.exists()) {
                return AdsSettings(
                    snapshot.getBoolean("app_open_resume") ?: false,
                    snapshot.getBoolean("interstitial_graph") ?: false,
                    snapshot.getBoolean("interstitial_theme") ?: false,
                    snapshot.getBoolean("native_hamburger") ?: false,
                    snapshot.getBoolean("native_home") ?: false,
                    snapshot.getBoolean("native_language") ?: false,
                    snapshot.getBoolean("interstitial_dashboard") ?: false
                )
            }
            Log.d("TAG", "getAdsSettings: ")
            // A missing document and any exception other than cancellation both yield null, so callers cannot tell them
            // apart.
            return null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
