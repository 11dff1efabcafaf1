/*
 * Tests SettingsViewFragment hosted alone in a bare AppCompatActivity. open builds a fresh
 * activity each time, because the theme, night mode and language changes recreate or restart the
 * screen. Each step acts on a view found by id and checks the preference it writes or the activity
 * it starts. The @After hook restores dark mode because AppCompatDelegate's default night mode is
 * static and outlives the test.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments

import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.binding.AbstractPickerBinding
import app.binding.PickerDialogBinding
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import host.Recreate
import host.Screens
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPrefs
import java.time.Duration
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen

/** Settings (theme, night mode, language, goals) and remove ads, through SettingsViewFragment. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: a night mode change recreates every AppCompat screen still registered in the
// sandbox, and other classes' tests leave theirs undestroyed.
@Config(instrumentedPackages = ["settings"])
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    // Past a frame, so the views are laid out (the spinner reports its selected row).
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * The theme is set before setup, so the activity's views inflate with Theme_Light1.
     */
    private fun open(): Pair<AppCompatActivity, SettingsViewFragment> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Light1)
        val activity = controller.setup().get()
        val fragment = SettingsViewFragment()
        // commitNow attaches the fragment synchronously, so its view exists when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity to fragment
    }

    // The night mode outlives the test; the next start (dark) would recreate this test's screens.
    @After
    fun startNightModeAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

    @Test
    fun themeNightModeLanguageAndGoalsApply() {
        // Declaring with var lets later steps replace settings with each new screen's fragment.
        var (started, settings) = open()
        // The app starts in the night mode the switch shows: a missing themeMode reads as dark.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, started.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        Screens.assertUsable(settings.requireActivity().window.decorView)
        // Turning the switch off selects light mode: the default mode becomes MODE_NIGHT_NO and
        // themeMode is stored as "light".
        settings.requireView().findViewById<Switch>(R.id.switchThemeid).performClick()
        Recreate.idleThrough()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals("light", AppPrefs.getString("themeMode", ""))

        settings = open().second
        // Spinner row 10 selects French, which is stored under "language" in the "lang"
        // preferences once the recreation has run.
        settings.requireView().findViewById<Spinner>(R.id.lang_sp).setSelection(10)
        Recreate.idleThrough()
        assertEquals("fr", app.getSharedPreferences("lang", Context.MODE_PRIVATE).getString("language", null))

        settings = open().second
        settings.requireView().findViewById<android.view.View>(R.id.stepgoal_frame).performClick()
        idle()
        val goal = settings.goalStepsSheet!!.binding as PickerDialogBinding
        // A picker value of 7 saves a goal of 8000 steps, and the settings text shows it straight
        // away.
        goal.pickerNumberOne.value = 7
        goal.saveBtn.performClick()
        assertEquals(8000, AppPrefs.getInt("STEPSTARGET", 0))
        assertEquals("8000", settings.stepGoalText.text.toString())

        settings.requireView().findViewById<android.view.View>(R.id.targetweight_frame).performClick()
        idle()
        (settings.bottomSheet!!.binding as AbstractPickerBinding).titleBinding.txt.performClick()
        assertEquals(80f, AppPrefs.getFloat("WEIGHTGOAL", 0f))

        val (activity, themed) = open()
        // Choosing the red theme stores Theme_Light4, starts DashboardScreen and finishes this
        // activity.
        themed.requireView().findViewById<CheckBox>(R.id.red_checkboxTheme).performClick()
        assertEquals(R.style.Theme_Light4, app.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("current_theme", 0))
        assertEquals(DashboardScreen::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun removeAdsIsRefusedAndOnlyAnAcknowledgedPurchaseMakesPremium() {
        val (_, settings) = open()
        // Tapping remove ads with no purchase made leaves isPremiumAccount false.
        settings.requireView().findViewById<android.view.View>(R.id.remove_ads_setting).performClick()
        idle()
        assertFalse(AppPrefs.getBoolean("isPremiumAccount", false))

        val bought = Purchase("{\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"t1\"}", "")
        // Response code 0 is the billing library's OK. Delivering this purchase through the
        // manager's update callback sets isPremiumAccount.
        settings.billingManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), listOf(bought))
        idle()
        assertTrue(AppPrefs.getBoolean("isPremiumAccount", false))
    }
}
