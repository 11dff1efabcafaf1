/*
 * Routes dashboard button clicks to fragment actions: bottom sheets, rewarded and interstitial
 * ads, navigation, an exit dialog and system settings screens. Each instance is tied to one button
 * through its mode. All shared state lives on the fragment (bottomSheet, progressDialog and the
 * activity launchers), and the listener holds only the fragment and the mode. Sheets opened here
 * are closed later by instances built with the dismissing modes, and the rewarded flag read in
 * mode 3 is set by DashboardCallbacks when a reward is earned.
 */
package listeners

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import app.ads2.AdsManager
import app.ads2.DataBindingDialog
import common.DialogButtonListener
import app.util.helpers.CommonUtils
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.activities.InterstitialScreen
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment

/**
 * One listener for many dashboard buttons, with mode picking the action. Modes 12, 13, 14 and the
 * fallback dismiss bottomSheet, so one of modes 0, 2 or 8 must have assigned it first.
 */
class DashboardClickListener2(private val fragment: DashboardViewFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Assigning fragment.bottomSheet replaces any earlier reference, so the dismissing
                // modes close only the most recent sheet. ViewBindingAction mode 0 binds the goal
                // steps layout.
                fragment.bottomSheet = DataBindingDialog(
                    R.layout.goal_steps_bottomsheet, ViewBindingAction(fragment, 0)
                )
                fragment.bottomSheet.show(fragment.childFragmentManager, "")
            }

            1 -> {
                fragment.checkBatteryOptimization() // Check battery optimization

            }

            2 -> {
                // Modes 2 and 8 inflate the same edit layout and differ only in the
                // ViewBindingAction mode, which is 1 here and 2 in mode 8.
                fragment.bottomSheet = DataBindingDialog(
                    R.layout.bottomsheet_edit_step_goal_fragment, ViewBindingAction(fragment, 1)
                )
                fragment.bottomSheet.show(fragment.childFragmentManager, "")
            }

            3 -> {
                val sharedPreferences = AppPrefs.sharedPreferences

                // Once a reward has been earned, the widget pin is requested directly and the
                // header button is hidden. Otherwise the progress dialog is shown and a rewarded
                // ad is loaded, with AdLoadCallback receiving the outcome.
                if (sharedPreferences.getBoolean("isRewardedEarnKey", false)) {

                    CommonUtils.requestWidgetPin(fragment.requireContext())
                    fragment.binding.headerBinding.widgetButton.visibility = View.GONE
                } else {
                    fragment.progressDialog.show()
                    val adRequest = AdRequest.Builder().build()
                    RewardedAd.load(
                        fragment.requireContext(),
                        fragment.getString(R.string.RewardedAdId),
                        adRequest,
                        AdLoadCallback(fragment)
                    )
                }
            }

            4 -> {
                val slideOutAnimation =
                    AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_out_right)
                // This only starts the banner's slide; anything that follows the animation is left
                // to SlideOutAnimationListener.
                slideOutAnimation.setAnimationListener(SlideOutAnimationListener(fragment))
                fragment.binding.headerBinding.bannerLayout.startAnimation(slideOutAnimation)
            }

            5 -> {
                fragment.navigateToDestination(R.id.stepCounterGraphFragment)

            }

            6 -> {

                // Unlike mode 5, this goes to the same graph destination with explicit enter, exit
                // and pop animations.
                val navOptions = navOptions {
                    anim {
                        enter = R.anim.bottom_to_top
                        exit = R.anim.popup_exist
                        popEnter = R.anim.popup_enter
                        popExit = R.anim.popup_exist
                    }
                }

                fragment.findNavController().navigate(R.id.stepCounterGraphFragment, null, navOptions)

            }

            7 -> {
                val context = fragment.requireContext()
                // Confirming finishes the host activity. Cancel passes an empty action, so any
                // effect of that button comes from DialogButtonListener alone.
                val onConfirm: () -> Unit = { fragment.requireActivity().finish() }
                val onCancel: () -> Unit = {}
                val builder = AlertDialog.Builder(context)
                val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null)
                builder.setView(dialogView)
                val dialog = builder.create()
                // The transparent window background lets the dialog_alert layout supply its own
                // shape.
                dialog.window?.setBackgroundDrawableResource(R.color.transparent)
                // The !! asserts that dialog_alert holds both button ids, and a layout missing
                // either one throws here.
                val okButton = dialogView.findViewById<TextView>(R.id.dialog_ok)!!
                val cancelButton = dialogView.findViewById<TextView>(R.id.dialog_cancel)!!
                okButton.setOnClickListener(DialogButtonListener(onConfirm, dialog, 0))
                cancelButton.setOnClickListener(DialogButtonListener(onCancel, dialog, 1))
                // Show the dialog at the bottom of the screen
                val params = dialog.window?.attributes
                // The window attributes are read, changed and set back so that the dialog sits at
                // the bottom. If the window is null, nothing is repositioned.
                params?.gravity = Gravity.BOTTOM
                dialog.window?.setAttributes(params)
                dialog.show()
            }

            8 -> {
                fragment.bottomSheet = DataBindingDialog(
                    R.layout.bottomsheet_edit_step_goal_fragment, ViewBindingAction(fragment, 2)
                )
                fragment.bottomSheet.show(fragment.childFragmentManager, "")
            }

            9 -> {
                fragment.navigateToDestination(R.id.weightGraphFragment)
            }

            10 -> {
                // The interstitial screen opens only when the user is not premium, an interstitial
                // is loaded and the interstitialDashboard setting is true. A null settings object
                // counts as disabled. Mode 11 takes this same path.
                if (!fragment.isPremium && BaseApp.interstitialAd != null) {
                    val config = AdsManager.settings
                    val isAdsEnabled = config?.interstitialDashboard ?: false

                    if (isAdsEnabled) {
                        (fragment.requireActivity().application as BaseApp).appOpener.adPending = false
                        val intent = Intent(fragment.requireActivity(), InterstitialScreen::class.java)
                        fragment.permissionLauncher.launch(intent)
                    }
                }
            }

            11 -> {
                if (!fragment.isPremium && BaseApp.interstitialAd != null) {
                    val config = AdsManager.settings
                    val isAdsEnabled = config?.interstitialDashboard ?: false

                    if (isAdsEnabled) {
                        (fragment.requireActivity().application as BaseApp).appOpener.adPending = false
                        val intent = Intent(fragment.requireActivity(), InterstitialScreen::class.java)
                        fragment.permissionLauncher.launch(intent)
                    }
                }

            }

            12 -> {
                fragment.bottomSheet.dismiss()
            }

            13 -> {
                fragment.bottomSheet.dismiss()
            }

            14 -> {
                fragment.bottomSheet.dismiss()
                // The sheet is closed before the app details page opens, and the package Uri tells
                // Settings which app to show.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                }
                fragment.startActivity(intent)
            }

            else -> {
                (fragment.requireActivity().application as BaseApp).appOpener.adPending = false
                // Launch battery optimization settings screen

                val intent1 =
                    Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                        data =
                            Uri.parse("package:" + fragment.context?.packageName)
                    }
                (fragment.requireActivity().application as BaseApp).appOpener.adPending = false
                // The intent asks the system to exempt this package from battery optimizations.
                // Launching is asynchronous, so the sheet is dismissed at once, before any result
                // comes back through batteryOptimizationLauncher.
                fragment.batteryOptimizationLauncher.launch(intent1)
                fragment.bottomSheet.dismiss()
            }
        }
    }}
