/*
 * Runs the water and weight screens inside a real DashboardScreen. Each page is reached by
 * navigating the dashboard's nav host and read from its primary navigation fragment. Work that
 * finishes on other threads, such as database writes and ad settings loading, is waited for with
 * await, which polls a condition while idling the main looper. The tests check AppPrefs values,
 * the page shown after each click, and what the views and the weight chart display. pickWeight is
 * shared by the goal sheet and the update weight sheet.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments

import android.app.AlarmManager
import android.app.Application
import android.content.DialogInterface
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.ads2.AdsManager
import app.binding.AbstractPickerBinding
import app.model.WeightEntry
import app.util.helpers.CommonUtils
import kotlinx.coroutines.job
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLegacyCanvas
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp
import java.time.Duration
import java.util.Calendar
import viewmodels.ShareScreenViewModel
import host.PausedFrames
import host.Screens

/**
 * The water and weight jobs through the dashboard host: cards (water goal, weight sheets),
 * add water, weight graph, water settings.
 */
@RunWith(RobolectricTestRunner::class)
class WaterAndWeightTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun idle() = PausedFrames.idle(1000)

    /** Runs the main looper until [done] holds, giving Room's threads time. */
    private fun await(done: () -> Boolean): Boolean {
        repeat(200) {
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private fun open(destination: Int): Pair<DashboardScreen, Fragment> {
        val screen = Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
        // navigate lets the new page settle before reading it, so the pair holds the activity and
        // the page on show.
        return screen to screen.navigate(destination)
    }

    private fun DashboardScreen.navigate(destination: Int): Fragment {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_dashboard) as NavHostFragment
        host.navController.navigate(destination)
        idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Reads the page on show without navigating or idling, for steps where a click has already
     * moved to a new page.
     */
    private fun DashboardScreen.page(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_dashboard) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** Picks [whole].0 on an open weight sheet and saves it. */
    private fun pickWeight(sheet: AbstractPickerBinding, whole: Int) {
        // The value on show is passed as the old value because setting value in code does not fire
        // the picker's listener, so the listener call is made by hand.
        val shown = sheet.pickerNumberOne.value
        sheet.pickerNumberOne.value = whole
        shadowOf(sheet.pickerNumberOne).onValueChangeListener.onValueChange(sheet.pickerNumberOne, shown, whole)
        sheet.titleBinding.txt.performClick()
        idle()
    }

    @Test
    fun cardsSetTheWaterGoalAndShowTheGlassesAddedOnTheGauge() {
        // Starts the day's water counter at 0, so the gauge counts only this test's glasses.
        AppPrefs.putFloat("COUNTER", 0f)
        // Marks the app as online and waits for the remote ad settings, which the native ad check
        // below needs.
        BaseApp.connected = true
        assertTrue(await { AdsManager.settings != null })
        val (screen, page) = open(R.id.cardsFragment)
        val cards = page as CardsFragment
        Screens.assertUsable(screen.window.decorView)
        // Online, with the remote ad flags on, the cards show their native ad.
        assertTrue(cards.binding.includeAd.getChildAt(0) is NativeAdView)

        // Set goal: "2000 ml" from the list, then the 500 ml bottle.
        cards.binding.waterTrackerViewBinding.txtSetGoal.performClick()
        idle()
        val options = ShadowDialog.getLatestDialog() as AlertDialog
        // performItemClick at position 1 picks the list's second entry; the bottle dialog that
        // follows is read as the newest dialog.
        options.listView.performItemClick(null, 1, 1)
        idle()
        val bottles = ShadowDialog.getLatestDialog() as AlertDialog
        bottles.findViewById<RadioButton>(R.id.heartRad2)!!.performClick()
        bottles.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("2000", AppPrefs.getString("WATERTARGET", "0"))
        assertEquals(500f, AppPrefs.getFloat("GLASS_SIZE", 0f))

        // The card now offers "+ glass": two glasses on the add-water page fill half the gauge.
        val card = (screen.navigate(R.id.cardsFragment) as CardsFragment).binding.waterTrackerViewBinding
        assertEquals(View.VISIBLE, card.glassPlusId.visibility)
        card.glassPlusId.performClick()
        idle()
        val addWater = screen.page() as AddWaterFragment
        Screens.assertUsable(screen.window.decorView)
        addWater.binding.adDrinkImage.performClick()
        addWater.binding.adDrinkImage.performClick()
        // Two glasses of 500 ml give 1000 ml of the 2000 ml goal, which is 50% on the gauge.
        PausedFrames.idle(2000)
        assertEquals(1000f, AppPrefs.getFloat("COUNTER", 0f))
        assertEquals(50f, addWater.binding.addWaterView.progress)

        addWater.binding.backButton.performClick()
        idle()
        // Back on the cards page, the card reads the same counter and shows progress 50 and "50
        // %".
        val back = (screen.page() as CardsFragment).binding.waterTrackerViewBinding
        assertEquals(50, back.progressBar.progress)
        assertEquals("50 %", back.txtProgress.text.toString())

        // The steps card opens the step graph.
        (screen.page() as CardsFragment).binding.heartCard.performClick()
        idle()
        assertTrue(screen.page() is StepGraphFragment)
    }

    @Test
    fun weightGoalAndWeightFromTheCardsShowOnTheGraph() {
        val (screen, page) = open(R.id.cardsFragment)
        // Before any weight the graph shows sample bars; the weights saved after replace them.
        (page as CardsFragment).binding.waterTrackerLayoutBinding.root.performClick()
        idle()
        // await retries because the graph fills in its text only after its data load completes.
        assertTrue(await { (screen.page() as WeightGraphFragment).binding.demoText.text.isNotEmpty() })
        (screen.page() as WeightGraphFragment).binding.backButton.performClick()
        idle()
        // The six days before today weigh 66 to 71 kg; today's 72 kg comes from the card.
        val weights = ViewModelProvider(screen)[ShareScreenViewModel::class.java]
        // One day back weighs 71 kg and six days back weighs 66 kg. The dates go through the same
        // short format the app stores.
        for (day in 1..6) weights.addEntry(WeightEntry(CommonUtils.formatFullDateShort(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -day) }.time.toString()), 72f - day))
        // The view model's scope job has no children left once every addEntry coroutine has
        // finished, so the writes are done before the graph is read.
        assertTrue(await { weights.viewModelScope.coroutineContext.job.children.none() })
        val cards = screen.page() as CardsFragment
        val weightCard = cards.binding.waterTrackerLayoutBinding

        weightCard.txtSetGoal.performClick()
        idle()
        Screens.assertUsable(cards.bottomSheet.dialog!!.window!!.decorView)
        val goalSheet = cards.bottomSheet.binding as AbstractPickerBinding
        // With no weight stored yet, the pounds tab opens on the general range.
        goalSheet.tabLayoutId.getTabAt(1)!!.select()
        goalSheet.tabLayoutId.getTabAt(0)!!.select()
        pickWeight(goalSheet, 65)
        assertEquals(65f, AppPrefs.getFloat("WEIGHTGOAL", 0f))
        assertEquals(View.VISIBLE, weightCard.txtUpdate.visibility)

        // The update sheet opens at the stored initial weight of 72, so picking 72 saves it
        // unchanged.
        AppPrefs.putFloat("INITIALWEIGHT", 72f)
        weightCard.txtUpdate.performClick()
        idle()
        // The sheet opens at the stored weight.
        val updateSheet = cards.bottomSheet.binding as AbstractPickerBinding
        assertEquals(72, updateSheet.pickerNumberOne.value)
        pickWeight(updateSheet, 72)
        assertEquals(72f, AppPrefs.getFloat("CURRENTWEIGHT", 0f))
        assertEquals("72.0", weightCard.currentWeightTvWeightLayout.text.toString())
        Thread.sleep(200)

        weightCard.root.performClick()
        idle()
        val graph = screen.page() as WeightGraphFragment
        // The stored weights are plotted, so no sample values are shown.
        assertTrue(await { graph.binding.demoText.text.isEmpty() })
        // With the seven days at 66 to 72 kg, one kilogram apart, the average text ends in " 1.0
        // KG".
        assertTrue(graph.binding.averageText.text.endsWith(" 1.0 KG"))
        // The week's bars stand in date order, rising to today's.
        val canvas = Canvas()
        graph.binding.chart.draw(canvas)
        val tops = (0 until 7).map { (shadowOf(canvas) as ShadowLegacyCanvas).getDrawnRoundRect(it).top }
        assertEquals(tops.sortedDescending(), tops)
        Screens.assertUsable(screen.window.decorView)
    }

    @Test
    fun waterSettingsReminderSwitchSchedulesTheReminder() {
        val (_, page) = open(R.id.waterSettingsFragment)
        val settings = page as WaterSettingsFragment
        Screens.assertUsable(settings.requireActivity().window.decorView)
        settings.binding.intervalSpinner.setSelection(1)
        idle()
        // Spinner row 1 stores a 30-minute interval.
        assertEquals(30, AppPrefs.getInt("RemindersInterval", 0))

        // Checking the switch schedules the reminder at once. Its trigger time, cut to an int, is
        // also stored as the reminder's request code.
        settings.binding.reminderSwitch.isChecked = true
        val alarm = shadowOf(settings.requireContext().getSystemService(AlarmManager::class.java)).nextScheduledAlarm
        assertNotNull(alarm)
        assertEquals(alarm!!.triggerAtTime.toInt(), AppPrefs.getInt("RequestCodeWaterReminder", 0))

        // Tapping the cup capacity text opens a bottom sheet, whose window must pass the usability
        // check.
        settings.binding.cupCapText.performClick()
        idle()
        Screens.assertUsable(settings.bottomSheet.dialog!!.window!!.decorView)
    }
}
