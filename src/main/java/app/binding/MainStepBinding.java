/*
 * Binds the main dashboard screen, which nests seven included layouts, each with its own binding.
 * mapBindings fills a 16-slot array: slots 0 to 3 are views outside VIEW_IDS and the includes, 4
 * to 10 are the includes named in INCLUDES, and 11 to 15 are views found by id. The constructor
 * passes the includes and some views to MainScreenBindingBase, registers each include as contained
 * in this binding, and then calls invalidateAll(). invalidateAll(), executeBindings() and
 * hasPendingBindings() each handle this binding's own flag and then all seven includes, so a
 * rebind of the screen covers every include.
 */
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
import androidx.databinding.ViewDataBinding;

public final class MainStepBinding extends MainScreenBindingBase {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;

  static {
    // The count 16 matches the binding array size given to mapBindings.
    INCLUDES = new ViewDataBinding.IncludedLayouts(16);
    String[] includedLayouts = new String[]{"main_step_layout", "weekly_tracker_view", "step_goal_tracker_view", "bmi_progress_view", "exercise_tracker_view", "water_tracker_view", "widget_trial"};

    // The includes sit inside the view at slot 1. Names, target slots and layout ids are parallel
    // arrays, so main_step_layout lands in slot 4 and widget_trial in slot 10.
    INCLUDES.setIncludes(1, includedLayouts, new int[]{4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.main_step_layout, R.layout.weekly_tracker_view, R.layout.step_goal_tracker_view, R.layout.bmi_progress_view, R.layout.exercise_tracker_view, R.layout.water_tracker_view, R.layout.widget_trial});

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
    this(root, mapBindings(null, root, 16, INCLUDES, VIEW_IDS));
  }

  private MainStepBinding(View root, Object[] bindings) {
    // Include slots are cast by type: 10 (widget_trial) to WidgetTrialBaseBinding, 7
    // (bmi_progress_view) to TargetProgressBindingBase, 8 (exercise_tracker_view) to
    // TrackerStatsBindingBase, 5 (weekly_tracker_view) to RecyclerCardBinding, 6
    // (step_goal_tracker_view) to CardWrapperBinding, 4 (main_step_layout) to
    // TrackerHomeBindingBase and 9 (water_tracker_view) to TrackerDashboardBindingBase.
    super(null, root, (WidgetTrialBaseBinding) bindings[10], (AnimatedArrowView) bindings[14],
        (FrameLayout) bindings[13], (TargetProgressBindingBase) bindings[7], (TrackerStatsBindingBase) bindings[8],
        (RecyclerCardBinding) bindings[5], (CardWrapperBinding) bindings[6],
        (TrackerHomeBindingBase) bindings[4], (TrackerDashboardBindingBase) bindings[9],
        (ProgressBar) bindings[15]);
    // Views without a field are still type-checked
    ScrollView dashScroll = (ScrollView) bindings[12];
    LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[11];
    // Each include is pointed at this binding before invalidateAll() runs below.
    ViewDataBinding widgetTrialBinding = this.headerBinding;
    if (widgetTrialBinding != null) {
      // setContainedBinding marks the include as nested in this binding, so its rebind requests go
      // through this outer binding.
      setContainedBinding(widgetTrialBinding);
    }
    ViewDataBinding bmiProgressBinding = this.targetBinding;
    if (bmiProgressBinding != null) {
      setContainedBinding(bmiProgressBinding);
    }
    ViewDataBinding exerciseTrackerBinding = this.timerBinding;
    if (exerciseTrackerBinding != null) {
      setContainedBinding(exerciseTrackerBinding);
    }
    ViewDataBinding weeklyTrackerBinding = this.settingsBinding;
    if (weeklyTrackerBinding != null) {
      setContainedBinding(weeklyTrackerBinding);
    }
    ViewDataBinding stepGoalTrackerBinding = this.navBinding;
    if (stepGoalTrackerBinding != null) {
      setContainedBinding(stepGoalTrackerBinding);
    }
    ViewDataBinding mainStepLayoutBinding = this.trackerBinding;
    if (mainStepLayoutBinding != null) {
      setContainedBinding(mainStepLayoutBinding);
    }
    ViewDataBinding waterTrackerBinding = this.dashboardBinding;
    if (waterTrackerBinding != null) {
      setContainedBinding(waterTrackerBinding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    ((ShimmerFrameLayout) bindings[2]).setTag(null);
    // Slot 3 holds the native ad layout. NativeAdBinding.bind attaches a binding to it, and the
    // returned binding is discarded.
    Object nativeAdView = bindings[3];
    if (nativeAdView != null) {
        NativeAdBinding.bind((View) nativeAdView);
    }
    // Lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // This binding sets no view values itself. Its rebind work is the seven includes, run one
      // after another by executeBindingsOn.
      dirtyFlags = 0L;
    }
    executeBindingsOn(trackerBinding);
    executeBindingsOn(settingsBinding);
    executeBindingsOn(navBinding);
    executeBindingsOn(targetBinding);
    executeBindingsOn(timerBinding);
    executeBindingsOn(dashboardBinding);
    executeBindingsOn(headerBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true as soon as this binding's own flag is nonzero, without asking any include.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Includes are asked in the same order as in executeBindings(). The first true ends the check, so later ones
    // are not queried.
    if (trackerBinding.hasPendingBindings()) {
        return true;
    }
    if (settingsBinding.hasPendingBindings()) {
        return true;
    }
    if (navBinding.hasPendingBindings()) {
        return true;
    }
    if (targetBinding.hasPendingBindings()) {
        return true;
    }
    if (timerBinding.hasPendingBindings()) {
        return true;
    }
    if (dashboardBinding.hasPendingBindings()) {
        return true;
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Written under the lock, before the includes reset and before requestRebind() runs.
        dirtyFlags = 0x80L;
    }
    // The includes are reset in the same order in which executeBindings() runs them.
    trackerBinding.invalidateAll();
    settingsBinding.invalidateAll();
    navBinding.invalidateAll();
    targetBinding.invalidateAll();
    timerBinding.invalidateAll();
    dashboardBinding.invalidateAll();
    headerBinding.invalidateAll();
    // Requested once, after every include has been reset.
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because there are no observed fields to rebind.
        return false;
    }
}
