/*
 * Runs a timed breathing exercise screen. A circle view grows over a 4-second inhale animation and
 * shrinks over an 8-second exhale. Listeners built with this fragment handle each animation's
 * events and the start and back taps. While attached, it asks the host dashboard to update its
 * bottom navigation, passing true on attach and false on detach. When the view goes away, a timer
 * task on the main-thread handler is cancelled.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.widget.BreathingLayoutBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.steps.util.BreathingBackPressCallback;

import app.ads2.AnalyticsHolder;

import androidx.lifecycle.LifecycleOwner;

import listeners.BreathingClickListener;
import listeners.BreathingState;
import listeners.CircleAnimationListener;

import listeners.BottomNavVisibilityObserver;

import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen;

import timer.UpdateTimerTask;

import androidx.viewbinding.ViewBindings;

public final class BreathingExerciseFragment extends Fragment {
    public static final int STABLE = 0;
    public FragmentActivity activityRef;
    public BreathingLayoutBinding binding;
    public Animation inhaleAnimation;
    public Animation exhaleAnimation;
    public BottomNavVisibilityObserver bottomNavObserver;
    public long elapsedTime;
    public UpdateTimerTask breathingTimer;
    public long remainingTime;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread and may touch views.
     * onDestroyView removes breathingTimer from it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Phase lengths in milliseconds: inhale 4 s, exhale 8 s and hold 2 s. The first two become the
     * animation durations in onCreateView.
     */
    public final long inhaleDuration = 4000L;
    public final long exhaleDuration = 8000L;
    public final long holdDuration = 2000L;
    /**
     * Phase held before any tap on the start button.
     */
    public BreathingState breathingPhase = BreathingState.PAUSED;
    /**
     * One minute; formatTime renders it as 01:00.
     */
    public final long sessionDuration = 60000L;
    public final String logTag = "BreathingFragment";

    // Formats a duration in milliseconds as mm:ss.
    public static String formatTime(long millis) {
        // Example: 65000 ms gives 65 s, so 1 minute and 5 seconds and the text 01:05. Integer
        // division drops partial seconds, so 65999 ms also gives 01:05. Minutes are not capped, so
        // 6000000 ms gives 100:00.
        Object[] args = new Object[2];
        long seconds = millis / 1000;
        long perMinute = 60;
        args[0] = seconds / perMinute;
        args[1] = seconds % perMinute;
        return String.format("%02d:%02d", args);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the observer interface, or attaching fails with a
        // RuntimeException naming the context.
        if (!(context instanceof BottomNavVisibilityObserver)) {
            throw new RuntimeException(context + " must implement BottomNavVisibilityObserver");
        }
        BottomNavVisibilityObserver observer = (BottomNavVisibilityObserver) context;
        this.bottomNavObserver = observer;
        ((DashboardScreen) observer).updateBottomNav(true);
    }

    // Inflates the layout, prepares the breathing animations and wires up the buttons.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.breathing_fragment, group, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception at the end names that view's resource.
        int id = R.id.bck_btn;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.bck_btn);
        if (backButton != null) {
            id = R.id.countine_button;
            TextView continueButton = (TextView) ViewBindings.findChildViewById(view, R.id.countine_button);
            if (continueButton != null) {
                id = R.id.tv;
                TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.tv);
                if (label != null) {
                    id = R.id.tv_time;
                    TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                    if (timeText != null) {
                        id = R.id.view_circle_outer;
                        View outerCircle = ViewBindings.findChildViewById(view, R.id.view_circle_outer);
                        if (outerCircle != null) {
                            // All five child views were found; the binding holds them together
                            // with the root ConstraintLayout.
                            this.binding = new BreathingLayoutBinding((ConstraintLayout) view, backButton, continueButton, label, timeText,
                                    outerCircle);
                            // requireActivity throws rather than returning null, so activityRef is
                            // non-null from here on.
                            activityRef = requireActivity();
                            AnalyticsHolder.analytics.logEvent("breathing_screen", null);
                            // The XML animation durations are replaced by the fragment's
                            // constants. Fill-after keeps the circle at its end size once an
                            // animation stops, instead of snapping back.
                            Animation inhale = AnimationUtils.loadAnimation(requireContext(),
                                    R.anim.anim_inner_circle_inhale);
                            inhale.setDuration(inhaleDuration);
                            inhale.setFillAfter(true);
                            // Listener flag 1 marks the inhale animation; the exhale listener
                            // below gets 0.
                            inhale.setAnimationListener(new CircleAnimationListener(this, (View) binding.breathingCircle, 1));
                            inhaleAnimation = inhale;
                            Animation exhale = AnimationUtils.loadAnimation(requireContext(),
                                    R.anim.anim_inner_circle_exhale);
                            exhale.setDuration(exhaleDuration);
                            exhale.setFillAfter(true);
                            exhale.setAnimationListener(new CircleAnimationListener(this, (View) binding.breathingCircle, 0));
                            exhaleAnimation = exhale;
                            ((TextView) binding.startButton).setText(getString(R.string.start));
                            ((TextView) binding.startButton).setOnClickListener(new BreathingClickListener(this, 1));
                            ComponentActivity activity;
                            // Because activityRef was just set, this branch depends in practice on
                            // isAdded.
                            if (isAdded() && (activity = activityRef) != null) {
                                OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                                LifecycleOwner owner = getViewLifecycleOwner();
                                BreathingBackPressCallback onBack = new BreathingBackPressCallback(this);
                                // Tied to the view lifecycle owner, so the callback is dropped
                                // when this view is destroyed and registered again for each new
                                // view. It is enabled from the start.
                                OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, (kotlin.jvm.functions.Function1) onBack);
                            } else {
                                Log.d(logTag, "Fragment is not added or activityRef is not initialized");
                            }
                            ((ImageView) binding.backButton).setOnClickListener(new BreathingClickListener(this, 0));
                            return (ConstraintLayout) binding.root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; id then holds the ID of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // The countdown ends with the screen it shows on, as a pause ends it.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        mainHandler.removeCallbacks(breathingTimer);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Reverses onAttach with false, then clears the reference so the detached fragment no
        // longer holds the host.
        BottomNavVisibilityObserver observer = this.bottomNavObserver;
        if (observer != null) {
            ((DashboardScreen) observer).updateBottomNav(false);
        }
        this.bottomNavObserver = null;
    }
}
