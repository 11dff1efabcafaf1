/*
 * Runs the dashboard under Robolectric after first saving a step record of 1234 for the current
 * hour. It then drives its pages through their bindings: the home page with its goal sheet, the
 * counting service and the widget, the edit-steps sheet, the step graph, the exercise chart and
 * the ad flows. Work done by Room and coroutines is waited for with await, which idles frames and
 * sleeps between checks. Screens.assertUsable checks each shown screen or dialog for size, overlap
 * and clipping.
 */
package stepup.walkingapp.pedometer.steptracker.ui

import android.Manifest
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.hardware.Sensor
import android.os.Looper
import android.os.PowerManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.ads2.AdsManager
import app.ads2.AppOpenManager
import app.binding.AbstractFormBinding
import app.binding.PickerDialogBinding
import app.model.StepRecord
import app.util.helpers.CommonUtils
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import prefs.AppPrefs
import rf.StepBinder
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.services.StepCountingService
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment
import stepup.walkingapp.pedometer.steptracker.ui.fragments.ExerciseChartFragment
import stepup.walkingapp.pedometer.steptracker.ui.fragments.StepGraphFragment
import stepup.walkingapp.pedometer.steptracker.utils.HomeWidgetManager
import viewmodels.ShareScreenViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.job
import host.PausedFrames
import host.Screens

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done] holds, giving Room's threads time. */
    private fun await(done: () -> Boolean): Boolean {
        // At most 200 rounds of one second of frames each. The last check after the loop lets a
        // late result still pass.
        repeat(200) {
            PausedFrames.idle(1000)
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Stores 1234 steps in the current hour and opens the dashboard on its home page. */
    private fun openDashboard(): DashboardScreen {
        var saved = false
        // The record is keyed by today's short date and the current time slot, and the save
        // callback's flag tells when it is stored.
        ShareScreenViewModel(app).save(StepRecord(CommonUtils.formatFullDateShort(Date().toString()), 1234, CommonUtils.currentTimeSlot())) { saved = it }
        assertTrue(await { saved })
        // The activity is built only after the record is stored, so its first load is expected to
        // see 1234.
        return Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
    }

    private fun DashboardScreen.page() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_dashboard) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    @Test
    fun dashboardHostStartsOnHomeWithTheBanner() {
        val screen = openDashboard()
        assertTrue(screen.page() is DashboardViewFragment)
        val banner = screen.findViewById<android.widget.FrameLayout>(R.id.ad_frame)!!
        assertTrue(banner.getChildAt(0) is AdView)

        // Back on the home page is expected to open a dialog, whose window is then checked for
        // usability.
        screen.onBackPressedDispatcher.onBackPressed()
        PausedFrames.idle(1000)
        Screens.assertUsable(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    @Test
    fun homeShowsTodaysStepsSavesTheGoalAndStartsCounting() {
        val screen = openDashboard()
        val home = screen.page() as DashboardViewFragment
        assertTrue(await { home.binding.trackerBinding.txtStepNum.text.toString() == "1234" })
        Screens.assertUsable(screen.window.decorView)

        home.binding.navBinding.txtSetGoal.performClick()
        PausedFrames.idle(1000)
        val sheet = home.bottomSheet.binding as PickerDialogBinding
        Screens.assertUsable(home.bottomSheet.dialog!!.window!!.decorView)
        // Picking 9 is expected to save a goal of 10000, both in the STEPSTARGET preference and as
        // the progress bar's max.
        sheet.pickerNumberOne.value = 9
        sheet.saveBtn.performClick()
        assertEquals(10000, AppPrefs.getInt("STEPSTARGET", 0))
        assertEquals(10000, home.binding.trackerBinding.progressBar.max)

        // The permission, the battery exemption and a binder registered for bindService let
        // tapping play start and bind the service within this test.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        val service = Robolectric.buildService(StepCountingService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, StepCountingService::class.java), StepBinder(service))
        home.binding.trackerBinding.playButton.performClick()
        PausedFrames.idle(1000)
        assertEquals(StepCountingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(home.isServiceBound)

        // A step the service stores shows on the home page while it is open.
        service.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR), floatArrayOf(1f)).build())
        assertTrue(await { home.binding.trackerBinding.txtStepNum.text.toString() == "1235" })
        // The home-screen widget, once placed, shows the same stored figure.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // A placed widget is expected to read the same stored total as the home page.
        val widget = widgets.createWidget(HomeWidgetManager::class.java, R.layout.home_widget)
        assertEquals("1235", widgets.getViewFor(widget).findViewById<android.widget.TextView>(R.id.widget_steps).text.toString())
    }

    @Test
    fun editStepsSheetTakesThePickedDayAndItsFinishedHours() {
        val home = openDashboard().page() as DashboardViewFragment
        home.binding.trackerBinding.editButton.performClick()
        PausedFrames.idle(1000)
        val sheet = home.bottomSheet.binding as AbstractFormBinding
        sheet.firstDivider.performClick()
        PausedFrames.idle(1000)
        // The date picker is shown on the activity's fragment manager under the tag DATE_PICKER,
        // and confirming it keeps today's date.
        val picker = home.requireActivity().supportFragmentManager.findFragmentByTag("DATE_PICKER") as DialogFragment
        picker.dialog!!.findViewById<android.view.View>(R.id.confirm_button).performClick()
        PausedFrames.idle(1000)
        assertEquals(SimpleDateFormat("dd MMM", Locale.US).format(Date()), sheet.dateSpinner.text.toString())
        // Only finished hours are offered: at 14:xx HOUR_OF_DAY is 14, so the spinner's adapter
        // holds 14 entries, and just after midnight it holds none.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), sheet.timeSpinner.adapter.count)
    }

    @Test
    fun stepGraphShowsTheStoredDays() {
        val screen = openDashboard()
        val home = screen.page() as DashboardViewFragment
        // The loads that the screen and the home page start (refreshData) end first.
        val jobs = ViewModelProvider(screen)[ShareScreenViewModel::class.java].viewModelScope.coroutineContext.job
        // No child jobs left in viewModelScope means every load launched there has finished.
        assertTrue(await { jobs.children.none() })
        home.onStepsRvClick()
        PausedFrames.idle(1000)
        val graph = screen.page() as StepGraphFragment
        Screens.assertUsable(screen.window.decorView)
        assertEquals("1234", graph.stepCounterGraphBinding.totalStepsText.text.toString())
        // The graph's history holds seven entries.
        assertEquals(7, graph.historyList.size)

        graph.stepCounterGraphBinding.monthButton.performClick()
        // The month view averages over 30 days with integer division: 1234 / 30 = 41.
        assertEquals((1234 / 30).toString(), graph.stepCounterGraphBinding.averageStepsPerDayText.text.toString())
        // A reload redraws the month's bars rather than adding to them.
        ViewModelProvider(screen)[ShareScreenViewModel::class.java].fetchAndStoreSteps(30)
        // The total stays 1234 after the reload finishes, so the stored day is not counted twice.
        assertTrue(await { jobs.children.none() })
        assertEquals("1234", graph.stepCounterGraphBinding.totalStepsText.text.toString())
    }

    @Test
    fun exerciseChartShowsTheStoredKcal() {
        val screen = openDashboard()
        val home = screen.page() as DashboardViewFragment
        home.binding.timerBinding.cardEnergy.performClick()
        PausedFrames.idle(1000)
        val chart = screen.page() as ExerciseChartFragment
        val total = chart.requireView().findViewById<android.widget.TextView>(R.id.total_steps_textView)!!
        assertTrue(await { total.text.toString() == "51.1 Kcal" })
        Screens.assertUsable(screen.window.decorView)

        // Time and distance agree with the home page: 1234 steps of 600 ms and 0.00043 km.
        for ((type, shown) in listOf(0 to "0.2 Hrs", 2 to "0.5 Km")) {
            // Each round goes back home and taps a card: type 0 taps cardTimer and type 2 taps
            // cardLocation. 1234 × 600 ms = 740.4 s ≈ 0.21 h shows as 0.2 Hrs, and 1234 × 0.00043
            // km ≈ 0.53 km as 0.5 Km.
            screen.onBackPressedDispatcher.onBackPressed()
            PausedFrames.idle(1000)
            val cards = (screen.page() as DashboardViewFragment).binding.timerBinding
            (if (type == 0) cards.cardTimer else cards.cardLocation).performClick()
            PausedFrames.idle(1000)
            val text = screen.page().requireView().findViewById<android.widget.TextView>(R.id.total_steps_textView)!!
            assertTrue(await { text.text.toString() == shown })
        }
    }

    @Test
    fun rewardedAdUnlocksTheWidgetAndEverySecondReturnShowsTheAppOpenAdUnlessPremium() {
        // The connected flag is set first, and the test waits until AdsManager.settings is loaded
        // before building the screen.
        BaseApp.connected = true
        assertTrue(await { AdsManager.settings != null })
        val controller = Robolectric.buildActivity(DashboardScreen::class.java).setup()
        val home = controller.get().page() as DashboardViewFragment
        // The widget button is expected to open the rewarded dialog that the next line closes.
        home.binding.headerBinding.widgetButton.performClick()
        PausedFrames.idle(1000)
        // Closing the rewarded placeholder earns the reward.
        ShadowDialog.getLatestDialog().dismiss()
        PausedFrames.idle(1000)
        assertTrue(AppPrefs.getBoolean("isRewardedEarnKey", false))

        val appOpener = (app as BaseApp).appOpener as AppOpenManager
        // A pause then resume counts as a return. This one is expected to add the full-screen
        // dialog, and dismissing it removes it.
        controller.pause().resume()
        PausedFrames.idle(1000)
        assertTrue(appOpener.fullScreenDialog.isAdded)
        ShadowDialog.getLatestDialog().dismiss()
        PausedFrames.idle(1000)
        assertFalse(appOpener.fullScreenDialog.isAdded)

        // Leaving before the ad loads takes the cover down, and the next even return shows the
        // ad that loaded meanwhile, with no cover.
        controller.pause().resume().pause().resume().pause().stop()
        PausedFrames.idle(1000)
        assertFalse(appOpener.fullScreenDialog.isAdded)
        controller.restart().resume().pause().resume()
        PausedFrames.idle(1000)
        assertFalse(appOpener.fullScreenDialog.isAdded)
        ShadowDialog.getLatestDialog().dismiss()
        PausedFrames.idle(1000)
        // Dismissing the shown app-open ad clears appOpenAd.
        assertNull(appOpener.appOpenAd)

        // With the premium flag set, two returns in a row must put up no cover.
        AppPrefs.putBoolean("isPremiumAccount", true)
        controller.pause().resume().pause().resume()
        PausedFrames.idle(1000)
        assertFalse(appOpener.fullScreenDialog.isAdded)
    }
}
