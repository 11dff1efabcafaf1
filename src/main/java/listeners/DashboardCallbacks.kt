/*
 * Receives the fragment's rewarded-ad and activity-result callbacks, and mode chooses which result
 * type onActivityResult expects.
 */
package listeners

import android.Manifest
import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment
import prefs.AppPrefs

class DashboardCallbacks(private val fragment: DashboardViewFragment, private val mode: Int) :
    OnUserEarnedRewardListener, ActivityResultCallback<Any> {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // DashboardClickListener2 mode 3 checks this stored flag to request the widget pin without
        // loading another rewarded ad, and apply writes it asynchronously.
        val editor = AppPrefs.editor
        editor.putBoolean("isRewardedEarnKey", true).apply()
        Log.d(fragment.logTag, "onUserEarnedReward: Rewarded")

    }


    override fun onActivityResult(result: Any) {
        when (mode) {
            0 -> {
                // Mode 0 expects a map of permission name to grant state, and any other result
                // type throws ClassCastException at these casts. Denied entries are skipped, and
                // only a granted ACTIVITY_RECOGNITION goes on to the battery optimization check.
                result as Map<*, *>
                result.forEach { (permission, isGranted) ->
                    permission as String
                    isGranted as Boolean
                    if (isGranted) {
                        Log.d("Permissions", "$permission granted")
                        if (Manifest.permission.ACTIVITY_RECOGNITION == permission) {
                            Log.d(fragment.logTag, "requestMultiplePermissionsLauncher: startStopService")

                            fragment.checkBatteryOptimization()
                        }
                    }
                }
            }

            else -> {
                // Any other mode expects an ActivityResult. onBatteryOptimizationResult runs
                // whether or not the result is RESULT_OK, which only decides whether adPending is
                // set.
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    (fragment.requireActivity().application as BaseApp).appOpener.adPending = true
                } else {
                    Log.d(fragment.logTag, "Battery optimization not ignored")
                }
                fragment.onBatteryOptimizationResult()
            }
        }
    }
}
