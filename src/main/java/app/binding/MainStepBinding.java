package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.utils.AnimatedArrowView;

/**
 * Screen binding with seven included layouts in slots 4 to 10 and five more ids in slots 11 to 15,
 * sixteen slots in all.
 */
public final class MainStepBinding extends MainScreenBindingBase {

  public static final h.c_2 INCLUDES;

  public static final SparseIntArray VIEW_IDS;

  static {
    // 16 matches the count given to l; slots run from 0 to 15.
    INCLUDES = new h.c_2(16);
    String[] includedLayouts = new String[]{"main_step_layout", "weekly_tracker_view", "step_goal_tracker_view", "bmi_progress_view", "exercise_tracker_view", "water_tracker_view", "widget_trial"};

    // Names, slots and layout ids are parallel lists of seven. An include added to one list must
    // go into all three at the same position.
    INCLUDES.y(1, new int[]{4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.main_step_layout, R.layout.weekly_tracker_view, R.layout.step_goal_tracker_view, R.layout.bmi_progress_view, R.layout.exercise_tracker_view, R.layout.water_tracker_view, R.layout.widget_trial}, includedLayouts);

    {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.lottieAnimationView, 11);
      VIEW_IDS.put(R.id.dash_scroll, 12);
      VIEW_IDS.put(R.id.include_ad, 13);
      VIEW_IDS.put(R.id.animatedArrow_id, 14);
      VIEW_IDS.put(R.id.progressBar_rewarded, 15);
    }
  }

  public long dirtyFlags = -1L;

  public MainStepBinding(View root) {
    this(root, c1.e_2.l(root, 16, INCLUDES, VIEW_IDS));
  }

  private MainStepBinding(View root, Object[] bindings) {
    // Slot 7 is cast to TargetProgressBindingBase and slot 9 to TrackerDashboardBindingBase. The
    // layouts included there must yield bindings of those types.
    super(null, root, (WidgetTrialBaseBinding) bindings[10], (AnimatedArrowView) bindings[14],
        (FrameLayout) bindings[13], (TargetProgressBindingBase) bindings[7], (ExerciseTrackerBinding) bindings[8],
        (RecyclerCardBinding) bindings[5], (StepGoalTrackerBinding) bindings[6],
        (MainStepLayoutBinding) bindings[4], (TrackerDashboardBindingBase) bindings[9],
        (ProgressBar) bindings[15]);
    // Views without a field are still type-checked
    ScrollView dashScroll = (ScrollView) bindings[12];
    LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[11];
    // Each include is pointed at this binding before j() runs below.
    c1.e_2 widgetTrialBinding = this.widgetTrial;
    if (widgetTrialBinding != null) {
      widgetTrialBinding.h = this;
    }
    c1.e_2 bmiProgressBinding = this.bmiProgress;
    if (bmiProgressBinding != null) {
      bmiProgressBinding.h = this;
    }
    c1.e_2 exerciseTrackerBinding = this.exerciseTracker;
    if (exerciseTrackerBinding != null) {
      exerciseTrackerBinding.h = this;
    }
    c1.e_2 weeklyTrackerBinding = this.weeklyTracker;
    if (weeklyTrackerBinding != null) {
      weeklyTrackerBinding.h = this;
    }
    c1.e_2 stepGoalTrackerBinding = this.stepGoalTracker;
    if (stepGoalTrackerBinding != null) {
      stepGoalTrackerBinding.h = this;
    }
    c1.e_2 mainStepLayoutBinding = this.mainStepLayout;
    if (mainStepLayoutBinding != null) {
      mainStepLayoutBinding.h = this;
    }
    c1.e_2 waterTrackerBinding = this.waterTracker;
    if (waterTrackerBinding != null) {
      waterTrackerBinding.h = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    ((ShimmerFrameLayout) bindings[2]).setTag(null);
    // Slot 3 has no entry in VIEW_IDS. The bind call runs only when that slot holds a view, and
    // its result is not kept.
    Object nativeAdView = bindings[3];
    if (nativeAdView != null) {
        NativeAdBinding.bind((View) nativeAdView);
    }
    root.setTag(R.id.dataBinding, this);
    j();
  }

  @Override
  public final void e() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    // Flags are cleared first, then each include in a fixed order.
    mainStepLayout.f();
    weeklyTracker.f();
    stepGoalTracker.f();
    bmiProgress.f();
    exerciseTracker.f();
    waterTracker.f();
    widgetTrial.f();
  }

  @Override
  public final boolean h() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Includes are asked in the same order as in e(). The first true ends the check, so later ones
    // are not queried.
    if (mainStepLayout.h()) {
        return true;
    }
    if (weeklyTracker.h()) {
        return true;
    }
    if (stepGoalTracker.h()) {
        return true;
    }
    if (bmiProgress.h()) {
        return true;
    }
    if (exerciseTracker.h()) {
        return true;
    }
    if (waterTracker.h()) {
        return true;
    }
    if (widgetTrial.h()) {
        return true;
    }
    return false;
  }

  @Override
  public final void j() {
    synchronized (this) {
        // Written under the lock, before the includes reset and before m() runs.
        dirtyFlags = 0x80L;
    }
    mainStepLayout.j();
    weeklyTracker.j();
    stepGoalTracker.j();
    bmiProgress.j();
    exerciseTracker.j();
    waterTracker.j();
    widgetTrial.j();
    m();
  }
}
