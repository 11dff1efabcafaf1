/*
 * Binds the 23-slot step graph layout, whose root ScrollView sits in slot 0. mapBindings fills
 * slots 3 to 22 from sViewsWithIds and binds the exercise_tracker_view layout nested under slot 1
 * as the TrackerStatsBindingBase in slot 2. The private constructor hands fifteen slots to
 * ExerciseTrackerBinding2 and links the nested binding. invalidateAll, executeBindings and
 * hasPendingBindings then forward to the nested binding, so both refresh together. No variable or
 * observable field feeds any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class ExerciseTrackerBindingImpl extends ExerciseTrackerBinding2 {
  public long mDirtyFlags;

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public ExerciseTrackerBindingImpl(View root) {
    this(root, mapBindings(null, root, 23, sIncludes, sViewsWithIds));
  }

  private ExerciseTrackerBindingImpl(View root, Object[] bindings) {
    // Slot to field, for example: 12 is averageStepsPerDayText, 14 aaGraph, 3 backButton, 2
    // trackerView and 22 historyRecycler, and slots 6, 7 and 8 are the week, month and year
    // buttons.
    super(null, root, (TextView) bindings[12], (AAChartView) bindings[14], (ImageView) bindings[3], (TextView) bindings[10], (TextView) bindings[15], (RecyclerView) bindings[22], (TrackerStatsBindingBase) bindings[2], (TextView) bindings[20], (TextView) bindings[18], (Button) bindings[7], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[13], (Button) bindings[6], (Button) bindings[8]);
    this.mDirtyFlags = -1L;
    // Slots 4, 5, 9, 11, 16 and 21 are cast here but kept only in locals, so no field exposes
    // them.
    TextView textView2 = (TextView) bindings[4];
    LinearLayout linearLayout1 = (LinearLayout) bindings[11];
    LinearLayout linearLayout2 = (LinearLayout) bindings[5];
    ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[9];
    TextView textView5 = (TextView) bindings[21];
    LinearLayout linearLayout3 = (LinearLayout) bindings[16];
    ViewDataBinding included = this.trackerView;
    // Links the included binding back to this one. executeBindings, hasPendingBindings and
    // invalidateAll use trackerView without a null check, so they need it set.
    if (included != null) {
      setContainedBinding(included);
    }
    ScrollView scrollView = (ScrollView) bindings[0];
    scrollView.setTag(null);
    ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[1];
    constraintLayout2.setTag(null);
    // Lets the library find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
    // Clears this binding's flag first, then has the nested tracker binding run its own pending
    // work.
    executeBindingsOn(this.trackerView);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // The nested binding's state is read outside the lock, so a true result can come from either
    // binding.
    if (this.trackerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Sets flag 2, then runs the child's invalidateAll before requesting this binding's
      // rebind.
      this.mDirtyFlags = 2L;
    }
    this.trackerView.invalidateAll();
    requestRebind();
  }

  static {
    // Capacity 23 matches the array size passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    // The include sits inside slot 1's view group and its binding goes to slot 2, which the
    // constructor casts to TrackerStatsBindingBase.
    sIncludes.setIncludes(1, new String[] { "exercise_tracker_view" }, new int[] { 2 }, new int[] { R.layout.exercise_tracker_view });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bck_btn, 3);
    sViewsWithIds.put(R.id.Steps_heading_TextView, 4);
    sViewsWithIds.put(R.id.button_Container, 5);
    sViewsWithIds.put(R.id.week_btn, 6);
    sViewsWithIds.put(R.id.month_btn, 7);
    sViewsWithIds.put(R.id.year_btn, 8);
    sViewsWithIds.put(R.id.footstep_conter_Top_conatiner, 9);
    sViewsWithIds.put(R.id.date_textView, 10);
    sViewsWithIds.put(R.id.avy_total_step_counting_container_id, 11);
    sViewsWithIds.put(R.id.AverageStepsPerDay_textView, 12);
    sViewsWithIds.put(R.id.total_steps_textView, 13);
    sViewsWithIds.put(R.id.aa_graph, 14);
    sViewsWithIds.put(R.id.hightest_steps_textView_id, 15);
    sViewsWithIds.put(R.id.last_container, 16);
    sViewsWithIds.put(R.id.steps_grapgh, 17);
    sViewsWithIds.put(R.id.km_grapgh, 18);
    sViewsWithIds.put(R.id.time_grapgh, 19);
    sViewsWithIds.put(R.id.kcal_graph, 20);
    sViewsWithIds.put(R.id.history_txtview, 21);
    sViewsWithIds.put(R.id.history_graph_recycler, 22);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
