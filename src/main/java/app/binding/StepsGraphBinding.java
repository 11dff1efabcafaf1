/*
 * Binds the steps history chart screen. mapBindings fills 14 slots: slot 0 is the ScrollView root
 * and 1 to 13 come from VIEW_IDS. The constructor hands ten of them to ChartCardBinding in that
 * base's parameter order, and casts the other three only to check their types. As in the other
 * leaf bindings, one dirty bit is set by invalidateAll() and cleared by executeBindings(), and no
 * view values are written.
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

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

import stepup.walkingapp.pedometer.steptracker.R;

public final class StepsGraphBinding extends ChartCardBinding {

  public static final SparseIntArray VIEW_IDS;

  static {

    {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.Steps_heading_TextView, 1);
      VIEW_IDS.put(R.id.bck_btn, 2);
      VIEW_IDS.put(R.id.button_Container, 3);
      VIEW_IDS.put(R.id.week_btn, 4);
      VIEW_IDS.put(R.id.month_btn, 5);
      VIEW_IDS.put(R.id.year_btn, 6);
      VIEW_IDS.put(R.id.footstep_conter_Top_conatiner, 7);
      VIEW_IDS.put(R.id.date_textView, 8);
      VIEW_IDS.put(R.id.avy_total_step_counting_container_id, 9);
      VIEW_IDS.put(R.id.AverageStepsPerDay_textView, 10);
      VIEW_IDS.put(R.id.total_steps_textView, 11);
      VIEW_IDS.put(R.id.aa_graph, 12);
      VIEW_IDS.put(R.id.hightest_steps_textView_id, 13);
    }
  }

  public long dirtyFlags = -1L;

  public StepsGraphBinding(View root) {
    // 14 is slot 0 plus the 13 ids, whose highest index is 13.
    this(root, mapBindings(null, root, 14, null, VIEW_IDS));
  }

  private StepsGraphBinding(View root, Object[] bindings) {
    // Fields follow the base's parameter order, not the view ids. valueText gets slot 10, subtitle 1,
    // stepsLabel 8, highestText 13 and averageText 11. monthButton gets slot 5 (month_btn) and
    // weekButton slot 4 (week_btn).
    super(null, root, (TextView) bindings[10], (TextView) bindings[1], (AAChartView) bindings[12],
        (ImageView) bindings[2], (TextView) bindings[8], (TextView) bindings[13], (Button) bindings[5],
        (TextView) bindings[11], (Button) bindings[4], (Button) bindings[6]);
    // Views without a field are still type-checked
    LinearLayout totalStepCountingContainer = (LinearLayout) bindings[9];
    LinearLayout buttonContainer = (LinearLayout) bindings[3];
    ConstraintLayout footstepCounterTopContainer = (ConstraintLayout) bindings[7];
    ((ScrollView) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
    // Sets the single dirty bit and schedules the first rebind, so hasPendingBindings() is true
    // right after construction.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole rebind; no view is written.
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Nonzero, so hasPendingBindings() stays true until executeBindings() clears it.
        dirtyFlags = 0x1L;
    }
      requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
