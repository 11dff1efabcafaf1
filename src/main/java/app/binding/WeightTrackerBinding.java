package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import stepup.walkingapp.pedometer.steptracker.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the weight tracker card with one included header. Each cast slot must match VIEW_IDS
 * and INCLUDES, or construction throws ClassCastException.
 */
public final class WeightTrackerBinding extends TrackerDashboardBindingBase {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;

  static {
    // Sized 24, matching the 24 passed to l below; the highest slot in use is 23.
    INCLUDES = new ViewDataBinding.IncludedLayouts(24);
    String[] includedLayouts = new String[]{"header_tracker"};

    // Slot, layout id and name lists hold one entry per include, in the same order. The header
    // takes slot 2, which the constructor casts to CardHeaderBinding.
    INCLUDES.setIncludes(1, includedLayouts, new int[]{2}, new int[]{R.layout.header_tracker});

    {
      // Slots 0 to 2 have no entry here; 3 to 23 appear once each.
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.progress_layout, 3);
      VIEW_IDS.put(R.id.progressbar_heading_container_top, 4);
      VIEW_IDS.put(R.id.top_progressbar_Layout_counter_weight, 5);
      VIEW_IDS.put(R.id.progress_bar_w, 6);
      VIEW_IDS.put(R.id.img_progress, 7);
      VIEW_IDS.put(R.id.txt_progress, 8);
      VIEW_IDS.put(R.id.track_weight_changes_tv, 9);
      VIEW_IDS.put(R.id.container_1, 10);
      VIEW_IDS.put(R.id.initial_weight_tv, 11);
      VIEW_IDS.put(R.id.initial_weight_type_tv, 12);
      VIEW_IDS.put(R.id.viewLine_1, 13);
      VIEW_IDS.put(R.id.center_container, 14);
      VIEW_IDS.put(R.id.current_weight_tv_weight_layout, 15);
      VIEW_IDS.put(R.id.current_weight_type_tv, 16);
      VIEW_IDS.put(R.id.viewLine_2, 17);
      VIEW_IDS.put(R.id.container_3, 18);
      VIEW_IDS.put(R.id.goal_weight_tv_weightlayout, 19);
      VIEW_IDS.put(R.id.goal_weight_type_id, 20);
      VIEW_IDS.put(R.id.txt_goal, 21);
      VIEW_IDS.put(R.id.txt_set_goal, 22);
      VIEW_IDS.put(R.id.txt_update, 23);
    }
  }

  /**
   * Starts with every bit set; invalidateAll() replaces it with a single bit and executeBindings() clears it.
   */
  public long dirtyFlags = -1L;

  public WeightTrackerBinding(View root) {
    this(root, mapBindings(null, root, 24, INCLUDES, VIEW_IDS));
  }

  private WeightTrackerBinding(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[19],
        (TextView) bindings[20], (ImageView) bindings[7], (CardHeaderBinding) bindings[2],
        (TextView) bindings[11], (TextView) bindings[12], (CircularProgressIndicator) bindings[6],
        (TextView) bindings[9], (TextView) bindings[21], (TextView) bindings[8], (TextView) bindings[22],
        (TextView) bindings[23]);
    // Views without a field are still type-checked
    LinearLayout centerContainer = (LinearLayout) bindings[14];
    LinearLayout container1 = (LinearLayout) bindings[10];
    LinearLayout container3 = (LinearLayout) bindings[18];
    ConstraintLayout progressLayout = (ConstraintLayout) bindings[3];
    ConstraintLayout progressbarHeadingContainerTop = (ConstraintLayout) bindings[4];
    ConstraintLayout topProgressbarLayoutCounterWeight = (ConstraintLayout) bindings[5];
    LinearLayout viewLine1 = (LinearLayout) bindings[13];
    LinearLayout viewLine2 = (LinearLayout) bindings[17];
    // Runs before invalidateAll() at the end of the constructor, so the header already refers to this binding
    // when invalidateAll() reaches it.
    ViewDataBinding header = this.includeLayoutCard;
    if (header != null) {
      setContainedBinding(header);
    }
    ((CardView) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // A keyed tag, kept apart from the plain tags cleared just above.
    root.setTag(R.id.dataBinding, this);
    // Must come after super, which assigns the includeLayoutCard that invalidateAll() uses.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Written under this object's lock, so hasPendingBindings() never reads a half-written long.
    synchronized (this) {
      dirtyFlags = 0L;
    }
    executeBindingsOn(includeLayoutCard);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The header is checked after the lock is released, so this object's lock is not held during
    // that call.
    if (includeLayoutCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Any nonzero value makes hasPendingBindings() report true until executeBindings() runs.
        dirtyFlags = 0x2L;
    }
    // The header is reset after the flag is set and before requestRebind() runs.
    includeLayoutCard.invalidateAll();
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
