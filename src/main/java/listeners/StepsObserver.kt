/*
 * Reacts to dashboard values and writes the results into the dashboard fragment, its bound service
 * and the app's shared preferences. invoke casts its argument according to kind. Kinds 0 and 1
 * pass an Int? to onStepsChanged, and any other kind passes a list to showDailySteps. Inside
 * onStepsChanged, only kind 0 takes the today branch, so kind 1 lands in the else branch.
 */
package listeners

import ui.adapter.DailyStepsAdapter
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import animations.AnimationBuilder
import app.runner.Comparator2
import app.util.helpers.CommonUtils
import app.model.ChartEntry
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment
import prefs.AppPrefs
import java.util.Date

/**
 * Dashboard observer: [kind] 0 handles today's step count, 1 the steps of the current slot,
 * any other value the list of daily entries.
 */
class StepsObserver(
    val fragment: DashboardViewFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * In both branches the value must be non-null, because !! throws on null.
     */
    fun onStepsChanged(arg: Int?) {
        val dashboard: DashboardViewFragment = this.fragment
        when (kind) {
            0 -> {
                Log.d(dashboard.logTag, "setObservers: $arg")
                val z = arg!!
                dashboard.totalTodaySteps = z
                // The service's notification and count are updated only while the fragment reports
                // it is bound.
                if (dashboard.isServiceBound) {
                    val service = dashboard.service
                    service.updateNotification(z)
                    service.todaySteps = z
                    Log.d("StepCounterService", "onStepsUpdated: " + service.todaySteps)
                }
                dashboard.updateStepCount(z)
                // The target defaults to 6000 when none is stored. Once the completion flag is
                // true, later updates skip the badge animation for as long as it stays true.
                if (dashboard.totalTodaySteps >= AppPrefs.sharedPreferences.getInt("STEPSTARGET", 6000)) {
                    if (!AppPrefs.sharedPreferences.getBoolean("stepsCompleteStatusFlagId", false)) {
                        AppPrefs.editor.putBoolean("stepsCompleteStatusFlagId", true).apply()
                        val bsheet = dashboard.requireActivity()
                        val auty = "badge_anim.json"
                        val animationBuilder = AnimationBuilder(7)
                        animationBuilder.show(
                            bsheet, auty, BadgeAnimationListener(
                                dashboard,
                                1
                            )
                        )
                    }
                }
            }
            else -> {
                Log.d(dashboard.logTag, "setObservers: totalStepsForSlot")
                // The slot total is stored before offline steps are merged, because the sum below
                // reads it back.
                dashboard.savedSteps = arg!!
                val prefs: android.content.SharedPreferences = AppPrefs.sharedPreferences
                val steps: Int = prefs.getInt("backgroundStepsCount", 0)
                val res: String = "addOfflineSteps: $steps"
                val tag = dashboard.logTag
                Log.d(tag, res)
                // Merges steps counted in the background into the current slot. For example, 150
                // stored steps and 1200 slot steps record 1350 with the current time slot and
                // Date().toString() text. Resetting the counter to 0 then stops the same steps
                // from being added on the next update.
                if (steps > 0) {
                    Log.d(tag, "addOfflineSteps: IN " + steps + " && " + dashboard.savedSteps)
                    val res2: Int = steps + dashboard.savedSteps

                    val slot = CommonUtils.currentTimeSlot()
                    val date: Date = Date()

                    val sdf = date.toString()
                    dashboard.recordDailyEntry(res2, slot, sdf)

                    AppPrefs.editor.putInt("backgroundStepsCount", 0).apply()
                }
            }
        }
    }

    /**
     * Shows the daily entries in the dashboard's horizontal list, or an empty list when there are none.
     */
    fun showDailySteps(arg0: List<ChartEntry>?) {
        // Null and empty input both become an empty list, so the dashboard shows an empty adapter
        // rather than the old one.
        val arg: List<ChartEntry> = if (arg0 == null || arg0.isEmpty()) {
            emptyList()
        } else {
            arg0
        }

        val dashboard: DashboardViewFragment = this.fragment
        val binding = dashboard.binding
        // Sorts a copy, and the adapter receives a mutable copy of that sorted list.
        val sortedWith = arg.sortedWith(Comparator2(number = 12))

        val dailyStepsAdapter = DailyStepsAdapter(dashboard.requireActivity(), sortedWith.toMutableList(), dashboard)
        val stepsCard = binding.settingsBinding
        // Orientation 0 is horizontal and reverseLayout is true, so items are laid out from the
        // end edge, and scrolling to position 0 brings the first sorted entry into view.
        stepsCard.list.setLayoutManager(LinearLayoutManager(dashboard.requireActivity(), 0, true))
        val recyclerView = stepsCard.list
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0)
        }

        // Each call installs a new adapter that replaces the previous one.
        recyclerView.setAdapter(dailyStepsAdapter)
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                onStepsChanged(p1 as Int?)
            }
            1 -> {
                onStepsChanged(p1 as Int?)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                showDailySteps(p1 as List<ChartEntry>?)
            }
        }
    }
}
