/*
 * Binds the BMI card layout. mapBindings fills an eight-slot array: slot 0 is the CardView root
 * and slots 1 to 7 come from VIEW_IDS. The constructor hands five of those views to
 * TargetProgressBindingBase. One dirty bit is set by invalidateAll() and cleared by
 * executeBindings(), which writes no view values, so hasPendingBindings() is true only between
 * those two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import stepup.walkingapp.pedometer.steptracker.R;

public final class BmiProgressBinding extends TargetProgressBindingBase {

  public static final SparseIntArray VIEW_IDS;

  static {
    {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.bmi_header_container, 1);
      VIEW_IDS.put(R.id.bmi_textView_label, 2);
      VIEW_IDS.put(R.id.bmi_textView, 3);
      VIEW_IDS.put(R.id.class_text_bmi, 4);
      VIEW_IDS.put(R.id.progressBarBmi, 5);
      VIEW_IDS.put(R.id.heart_rate_text, 6);
      VIEW_IDS.put(R.id.heart_beat_anim, 7);
    }
  }

  /**
   * Every bit is set until invalidateAll() in the constructor narrows it to 0x1.
   */
  public long dirtyFlags = -1L;

  public BmiProgressBinding(View root) {
    // 8 is slot 0 plus the seven id slots, whose highest index is 7.
    this(root, mapBindings(null, root, 8, null, VIEW_IDS));
  }

  private BmiProgressBinding(View root, Object[] bindings) {
    // Arguments follow the base's parameter order, not slot order: slot 3 (bmi_textView), then 4
    // (class_text_bmi), 7 (the Lottie animation), 6 (heart_rate_text) and 5 (progressBarBmi).
    super(null, root, (TextView) bindings[3], (TextView) bindings[4], (LottieAnimationView) bindings[7],
        (TextView) bindings[6], (ProgressBar) bindings[5]);
    // Views without a field are still type-checked
    LinearLayout bmiHeaderContainer = (LinearLayout) bindings[1];
    TextView bmiTextViewLabel = (TextView) bindings[2];
    ((CardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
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
        // Nonzero, so hasPendingBindings() reports true until executeBindings() clears it.
        dirtyFlags = 0x1L;
    }
      requestRebind();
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
