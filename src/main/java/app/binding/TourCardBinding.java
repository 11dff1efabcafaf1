/*
 * Binds the tour card. mapBindings fills six slots: slot 0 is the MaterialCardView root and 1 to 5
 * come from VIEW_IDS. Only submit_btn (5) and txt_tour_description (3) reach ButtonCardBinding, as
 * button and subtitle. The Lottie image, submit_btn2 and txt_tour_title are cast locally and kept
 * in no field. The dirty bit works as in the other leaf bindings: invalidateAll() sets it and
 * executeBindings() clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import stepup.walkingapp.pedometer.steptracker.R;

public final class TourCardBinding extends ButtonCardBinding {

  public static final SparseIntArray VIEW_IDS;

  static {
    {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.left_tracker_img, 1);
      VIEW_IDS.put(R.id.txt_tour_title, 2);
      VIEW_IDS.put(R.id.txt_tour_description, 3);
      VIEW_IDS.put(R.id.submit_btn2, 4);
      VIEW_IDS.put(R.id.submit_btn, 5);
    }
  }

  public long dirtyFlags = -1L;

  public TourCardBinding(View root) {
    this(root, mapBindings(null, root, 6, null, VIEW_IDS));
  }

  private TourCardBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatButton) bindings[5], (TextView) bindings[3]);
    // Views without a field are still type-checked
    LottieAnimationView leftTrackerImg = (LottieAnimationView) bindings[1];
    // submit_btn2 is cast to TextView, not AppCompatButton, so its view must be a TextView or a
    // subclass of it, or the cast throws ClassCastException.
    TextView submitButton2 = (TextView) bindings[4];
    TextView tourTitle = (TextView) bindings[2];
    ((MaterialCardView) bindings[0]).setTag(null);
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
        // Nonzero, so hasPendingBindings() stays true until executeBindings() clears it.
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
