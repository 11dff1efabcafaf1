/*
 * Drives three screens inside a real DashboardScreen under Robolectric. Each test calls open to
 * navigate the dashboard's nav host to a destination and takes back the fragment on top. It then
 * clicks that fragment's views and checks the results in bindings, prefs and the intents the app
 * starts. The breathing test pauses the Choreographer and moves time through the main looper, so
 * its countdown advances only when the test advances the clock. The review and share tests read
 * the next activity Robolectric records as started to see where each action leads.
 */
package stepup.walkingapp.pedometer.steptracker.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ads2.ReviewBottomSheet
import app.model.StepRecord
import app.util.helpers.CommonUtils
import listeners.BreathingState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.dialogs.ShareScreenFragment
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen
import stepup.walkingapp.pedometer.steptracker.ui.fragments.BreathingExerciseFragment
import stepup.walkingapp.pedometer.steptracker.ui.fragments.InstructionFragment
import viewmodels.ShareScreenViewModel
import java.time.Duration
import java.util.Date
import host.PausedFrames

/** Breathing, FAQ and review sheet, share dialog, each opened in the dashboard host. */
@RunWith(RobolectricTestRunner::class)
// The breathing session runs on System.currentTimeMillis; instrumenting its classes puts it on the test clock.
@Config(instrumentedPackages = ["timer", "listeners", "stepup.walkingapp.pedometer.steptracker.ui.fragments"])
class MiscScreensTest {
    /**
     * Shadow of the main looper, fetched again on each read; the breathing test advances the test
     * clock through it.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Opens the dashboard and navigates its host to [destination]. */
    private fun open(destination: Int): Fragment {
        // setup() takes the activity through create, start and resume, so its nav host already
        // exists when it is looked up.
        val screen = Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_dashboard) as NavHostFragment
        host.navController.navigate(destination)
        // Lets the navigation transaction and the new fragment's first frames run before the
        // primary navigation fragment is read.
        PausedFrames.idle(1000)
        // The nav host marks the shown destination as its primary navigation fragment; the
        // non-null assertion makes a failed navigation fail here rather than at the caller's cast.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun breathingSessionStartsPausesResumesAndEndsAfterSixtySeconds() {
        val breathing = open(R.id.sleepScreen) as BreathingExerciseFragment
        // The circle animates without pause; frames then come only as the test clock moves.
        ShadowChoreographer.setPaused(true)
        val binding = breathing.binding
        host.Screens.assertUsable(breathing.requireActivity().window.decorView)

        // The first click starts the session: after 10 s of test clock the label turns to Pause,
        // and 60 − 10 leaves 00:50.
        binding.startButton.performClick()
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals("Pause", binding.startButton.text.toString())
        assertEquals("00:50", binding.timeText.text.toString())

        // The second click pauses: 30 s pass, but the time stays at 00:50 and the label reads
        // Resume.
        binding.startButton.performClick()
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals("Resume", binding.startButton.text.toString())
        assertEquals("00:50", binding.timeText.text.toString())

        // The third click resumes from 00:50. The 51 s that follow cover the 50 s left, so the
        // countdown reaches 00:00 and the screen goes back to its idle state with a Start label.
        binding.startButton.performClick()
        looper.idleFor(Duration.ofSeconds(51))
        assertEquals("00:00", binding.timeText.text.toString())
        assertEquals(BreathingState.PAUSED, breathing.breathingPhase)
        assertEquals("Start", binding.startButton.text.toString())

        // Leaving mid-session (the screen goes, then the session time runs out) ends the countdown with it.
        binding.startButton.performClick()
        // Back leaves the screen while a new session runs, and the two idles then run past that
        // session's 60 s. No assertion follows: this step passes as long as the queued tasks run
        // without throwing.
        binding.backButton.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        looper.idleFor(Duration.ofSeconds(60))
    }

    /**
     * Opens the review sheet from the FAQ page, sets [stars] on its rating bar and submits. It
     * returns the next activity the application recorded as started, which shows where that rating
     * leads.
     */
    private fun rate(faq: InstructionFragment, stars: Float): Intent {
        faq.binding.button1.performClick()
        PausedFrames.idle(1000)
        // single fails the test unless exactly one ReviewBottomSheet is attached to the FAQ's
        // child fragment manager.
        val sheet = faq.childFragmentManager.fragments.single { it is ReviewBottomSheet } as ReviewBottomSheet
        host.Screens.assertUsable(sheet.dialog!!.window!!.decorView)
        sheet.requireView().findViewById<RatingBar>(R.id.rate)!!.rating = stars
        sheet.requireView().findViewById<TextView>(R.id.txt)!!.performClick()
        PausedFrames.idle(1000)
        // Submitting must also dismiss the sheet, so no ReviewBottomSheet is left attached.
        assertTrue(faq.childFragmentManager.fragments.none { it is ReviewBottomSheet })
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun faqSectionsToggleAndTheReviewSheetOpensTheStoreOrAnEmail() {
        val faq = open(R.id.instructionFragment) as InstructionFragment
        // Tapping a section header expands its answer. Tapping a second header (layout19) then
        // shows that answer, collapses the first one and leaves image4 rotated to 180 degrees.
        faq.binding.layout12.performClick()
        PausedFrames.idle(1000)
        assertEquals(View.VISIBLE, faq.binding.layout11.visibility)
        faq.binding.layout19.performClick()
        PausedFrames.idle(1000)
        assertEquals(View.VISIBLE, faq.binding.layout18.visibility)
        assertEquals(View.GONE, faq.binding.layout11.visibility)
        assertEquals(180f, faq.binding.image4.rotation)
        // The privacy answer opens with its text.
        faq.binding.layout15.performClick()
        PausedFrames.idle(1000)
        assertTrue((faq.binding.layout5.getChildAt(0) as TextView).text.isNotEmpty())
        host.Screens.assertUsable(faq.requireActivity().window.decorView)

        // Five stars leads to an intent whose data URI uses the market scheme.
        val store = rate(faq, 5f)
        assertTrue(store.data.toString().startsWith("market://details?id="))

        // Registers an activity for ACTION_SENDTO with a mailto: URI so the package manager can
        // resolve the email intent. A rating of three then yields an ACTION_SENDTO intent that
        // carries the feedback subject.
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } }
        shadowOf(faq.requireActivity().packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail)
        val feedback = rate(faq, 3f)
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("Step Up - Feedback V1.0 (1)", feedback.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun shareDialogShowsTheStoredStepsAndSharesTheCardAsAnImage() {
        // Saves today's record of 1000 steps through the view model. The loop then polls up to 100
        // rounds until the save callback reports; the 20 ms sleep in each round gives threads
        // other than the main looper time to finish.
        var saved = false
        val app = RuntimeEnvironment.getApplication()
        ShareScreenViewModel(app).save(StepRecord(CommonUtils.formatFullDateShort(Date().toString()), 1000, CommonUtils.currentTimeSlot())) { saved = it }
        repeat(100) { if (!saved) { PausedFrames.idle(1000); Thread.sleep(20) } }
        val home = open(R.id.dashboardFragment)
        val share = ShareScreenFragment()
        // The dialog is shown on the dashboard page's child fragment manager, so the closing check
        // at the end looks there.
        share.show(home.childFragmentManager, null)
        PausedFrames.idle(1000)
        val binding = share.shareScreenBinding
        // The step count is filled in once the stored record is read; the loop waits up to 100
        // rounds for it.
        repeat(100) { if (binding.sharescreenStepsCount.text.isEmpty()) { PausedFrames.idle(1000); Thread.sleep(20) } }
        assertEquals("1000", binding.sharescreenStepsCount.text.toString())
        // CommonUtils.roundToDecimals gives whole numbers: 41.4 kcal shows as 41.
        assertEquals("41", binding.txtKcalNumShare.text.toString())
        host.Screens.assertUsable(share.dialog!!.window!!.decorView)

        // Clicking share starts a chooser that wraps a send intent for a PNG. Its stream URI uses
        // the authority of the package name plus ".provider", and the image it writes in the cache
        // directory must not be empty.
        binding.sharescreenShareBtn.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        val image = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(app.packageName + ".provider", image.authority)
        assertTrue(java.io.File(app.cacheDir, "shared/steps.png").length() > 0)

        // The cross button dismisses the dialog, which then leaves the fragment manager.
        binding.crossSharescreen.performClick()
        PausedFrames.idle(1000)
        assertTrue(home.childFragmentManager.fragments.none { it is ShareScreenFragment })
    }
}
