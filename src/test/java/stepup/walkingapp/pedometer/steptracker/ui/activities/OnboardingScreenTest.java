/*
 * Walks the onboarding flow one page at a time. Each test launches OnboardingScreen under
 * Robolectric and reads the fragment its nav host shows after idling. A test either begins on the
 * page the activity opens with, or navigates the host straight to a page with open. It then acts
 * on that page's binding and checks the value stored in AppPrefs or shared preferences and which
 * page comes next. The pages run in flow order: language, gender, height, weight and age, ending
 * with the reminder alarm, the interstitial and the move to the dashboard.
 */
package stepup.walkingapp.pedometer.steptracker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.RuntimeEnvironment;

import host.Recreate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import app.ads2.AdsManager;
import app.binding.AbstractPickerBinding;
import prefs.AppPrefs;
import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.services.AlarmReceiverService;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.AgeInputFragment;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.GenderSelectionFragment;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.HeightInputFragment;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.LanguageSelectionFragment;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WeightInputFragment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingScreenTest {
    /**
     * The Robolectric application: its shared preferences hold the saved language, and its shadow
     * records the notification permission granted in the age test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity with [intent], takes it to resumed, then lets its first frames and
     * navigation run.
     */
    private OnboardingScreen launch(Intent intent) {
        OnboardingScreen screen = Robolectric.buildActivity(OnboardingScreen.class, intent).setup().get();
        host.PausedFrames.idle(1000);
        return screen;
    }

    private NavHostFragment host(OnboardingScreen screen) {
        return (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_onboard);
    }

    /**
     * Idles first so any pending navigation completes, then returns the nav host's primary
     * navigation fragment, which is the page on show.
     */
    private Fragment shown(OnboardingScreen screen) {
        host.PausedFrames.idle(1000);
        return host(screen).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Navigates the host directly to [destination], skipping the earlier pages, and returns the
     * page once it is shown.
     */
    private Fragment open(OnboardingScreen screen, int destination) {
        host(screen).getNavController().navigate(destination);
        return shown(screen);
    }

    @Test
    public void languageIsAppliedAndKeptThenGenderFollows() {
        OnboardingScreen screen = launch(new Intent(app, OnboardingScreen.class));
        LanguageSelectionFragment language = (LanguageSelectionFragment) shown(screen);
        host.Screens.assertUsable(screen.getWindow().getDecorView());
        // Tapping the eleventh language item stores Spanish. Recreate.idleThrough runs the looper
        // through whatever recreation follows before the stored choice is read.
        language.binding.eleventhItem.customLayout.performClick();
        Recreate.idleThrough();
        assertEquals("es", app.getSharedPreferences("lang", 0).getString("language", null));

        // A second launch starts from the stored language: its configuration's first locale is
        // Spanish, so the choice carries over to the next start.
        OnboardingScreen next = launch(new Intent(app, OnboardingScreen.class));
        assertEquals("es", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        ((LanguageSelectionFragment) shown(next)).binding.placeholderImage.performClick();
        // The placeholderImage tap moves the flow from the language page on to the gender page.
        assertTrue(shown(next) instanceof GenderSelectionFragment);
    }

    @Test
    public void genderIsStoredAndHeightFollows() {
        // The "Lang" extra of 1 makes the activity open on the gender page, as the cast on the
        // next line requires.
        OnboardingScreen screen = launch(new Intent(app, OnboardingScreen.class).putExtra("Lang", 1));
        GenderSelectionFragment gender = (GenderSelectionFragment) shown(screen);
        host.Screens.assertUsable(screen.getWindow().getDecorView());
        // Choosing the first item stores "Female" at once, before continue is pressed.
        gender.binding.firstItem.getRoot().performClick();
        assertEquals("Female", AppPrefs.getString("GENDER", ""));
        gender.binding.continueButton.getRoot().performClick();
        assertTrue(shown(screen) instanceof HeightInputFragment);
    }

    @Test
    public void heightInFeetIsSavedInCentimetres() {
        OnboardingScreen screen = launch(new Intent(app, OnboardingScreen.class));
        HeightInputFragment height = (HeightInputFragment) open(screen, R.id.heightFragment);
        host.Screens.assertUsable(screen.getWindow().getDecorView());
        // Tab 1 switches the height page to feet and inches, with the picker starting at 4 ft 11
        // in.
        height.binding.tabLayoutId.getTabAt(1).select();
        assertEquals("4 ft 11 in", height.binding.rightIconBinding.txtTotal.getText().toString());
        // Picked 5 ft 7 in: the height saved is the height picked.
        height.binding.pickerNumberOne.setValue(5);
        shadowOf(height.binding.pickerNumberOne).getOnValueChangeListener().onValueChange(height.binding.pickerNumberOne, 4, 5);
        height.binding.pickerNumberTwo.setValue(7);
        shadowOf(height.binding.pickerNumberTwo).getOnValueChangeListener().onValueChange(height.binding.pickerNumberTwo, 11, 7);
        height.binding.titleBinding.getRoot().performClick();
        // 5 ft 7 in is 67 in, and 67 × 2.54 = 170.18 cm, checked to within 0.01.
        assertEquals(170.18f, AppPrefs.getFloat("HEIGHT", 0f), 0.01f);
        assertTrue(shown(screen) instanceof WeightInputFragment);
        // Back on the height screen, the height shown is the height saved.
        host(screen).getNavController().popBackStack();
        assertEquals("5 ft 7 in", ((HeightInputFragment) shown(screen)).binding.rightIconBinding.txtTotal.getText().toString());
    }

    @Test
    public void weightInPoundsIsSavedInKilograms() {
        OnboardingScreen screen = launch(new Intent(app, OnboardingScreen.class));
        WeightInputFragment weight = (WeightInputFragment) open(screen, R.id.weightFragment);
        host.Screens.assertUsable(screen.getWindow().getDecorView());
        // Selecting the pounds tab and saving without touching the picker stores the unit as LBS
        // and a weight within 0.05 of 80 kg.
        weight.binding.tabLayoutId.getTabAt(1).select();
        weight.binding.titleBinding.getRoot().performClick();
        assertEquals("LBS", AppPrefs.getString("CURRENTWEIGHTYPE", ""));
        assertEquals(80f, AppPrefs.getFloat("CURRENTWEIGHT", 0f), 0.05f);
        // The first saved weight also becomes the starting weight. INITIALWEIGHT defaults to −1
        // here, so a missing key fails the exact comparison with CURRENTWEIGHT.
        assertEquals(AppPrefs.getFloat("CURRENTWEIGHT", 0f), AppPrefs.getFloat("INITIALWEIGHT", -1f), 0f);
        assertTrue(shown(screen) instanceof AgeInputFragment);
    }

    @Test
    public void ageIsSavedReminderSetAndDashboardOpens() throws InterruptedException {
        OnboardingScreen screen = launch(new Intent(app, OnboardingScreen.class));
        AgeInputFragment age = (AgeInputFragment) open(screen, R.id.ageFragment);
        host.Screens.assertUsable(screen.getWindow().getDecorView());
        // Opening the age page already schedules the daily reminder, and its pending intent
        // targets AlarmReceiverService.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(age.requireContext().getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiverService.class.getName(), reminder.getComponent().getClassName());
        // the reminder, once delivered, posts the app notification
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new AlarmReceiverService().onReceive(app, reminder);
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());

        AbstractPickerBinding binding = DataBindingUtil.findBinding(age.requireView());
        // The remote flags turn the interstitial on for a non-premium user; the dashboard follows it.
        for (int i = 0; i < 100 && AdsManager.settings == null; i++) Thread.sleep(20);
        binding.titleBinding.getRoot().performClick();
        // Saving without picking stores the default age of 20.
        assertEquals(20, AppPrefs.getInt("AGE", 0));
        // The interstitial is started for a result. Once RESULT_OK is fed back to the screen, the
        // next activity it starts is DashboardScreen.
        Intent interstitial = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(InterstitialScreen.class.getName(), interstitial.getComponent().getClassName());
        shadowOf(screen).receiveResult(interstitial, Activity.RESULT_OK, null);
        assertEquals(DashboardScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
