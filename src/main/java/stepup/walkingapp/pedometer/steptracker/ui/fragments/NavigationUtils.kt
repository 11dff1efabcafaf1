/*
 * Both public calls go through one private helper. It walks the context chain up to the hosting
 * activity, builds one set of enter, exit, pop-enter and pop-exit animations, and navigates the
 * nav_host_dashboard controller to the given destination.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import stepup.walkingapp.pedometer.steptracker.R

/**
 * Opens the dashboard graph's water-tracker settings and step-goal (step graph) screens from the
 * settings rows, with the popup enter/exit animations.
 */
object NavigationUtils {
    @JvmStatic
    fun openDrinkWaterLogScreenAnim(context: Context) = open(context, R.id.waterSettingsFragment)

    @JvmStatic
    fun openStepGoalAchieverScreenAnim(context: Context) = open(context, R.id.stepCounterGraphFragment)

    private fun open(context: Context, destination: Int) {
        var current: Context? = context
        // Wrapper layers such as themed contexts are peeled off until an Activity is reached; the
        // caller's context must lead to one for the cast below to succeed.
        while (current is ContextWrapper && current !is Activity) current = current.baseContext
        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.popup_enter).setExitAnim(R.anim.popup_exist)
            .setPopEnterAnim(R.anim.popup_enter).setPopExitAnim(R.anim.popup_exist)
            .build()
        // The same animation pair serves pushing and popping, so going back mirrors the opening.
        Navigation.findNavController(current as Activity, R.id.nav_host_dashboard).navigate(destination, null, options)
    }
}
