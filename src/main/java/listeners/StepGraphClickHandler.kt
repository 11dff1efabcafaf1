/*
 * Routes graph-screen clicks by action to either a back step or one of three exercise graphs.
 */
package listeners

import android.content.Intent
import android.view.View
import app.ads2.AdsManager
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.ui.activities.InterstitialScreen
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp
import stepup.walkingapp.pedometer.steptracker.ui.fragments.StepGraphFragment

/**
 * Click listener chosen by action: 0 shows an interstitial or goes back, 1 and 2 open
 * graphs 0 and 1, anything else opens graph 2.
 */
class StepGraphClickHandler(
    private val fragment: StepGraphFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // A null settings object counts as disabled, since null == true is false.
                if (BaseApp.interstitialAd != null && AdsManager.settings?.interstitialGraph==true){
                    val applicationBase = fragment.requireActivity().application as BaseApp
                    // The opener flag is cleared before the interstitial launches.
                    applicationBase.appOpener.adPending = false
                    val intent = Intent(fragment.requireActivity(), InterstitialScreen::class.java)
                    // Navigation after the ad is left to the fragment's result launcher; this
                    // branch does not pop the back stack.
                    fragment.resultLauncher.launch(intent)
                }else{
                    AppPrefs.findNavController(fragment).popBackStack()
                }
            }
            // Graph index is action minus one for actions 1 and 2.
            1 -> fragment.openExerciseGraph(0)
            2 -> fragment.openExerciseGraph(1)
            else -> fragment.openExerciseGraph(2)
        }
    }
}
