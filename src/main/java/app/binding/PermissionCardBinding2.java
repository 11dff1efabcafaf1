package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import stepup.walkingapp.pedometer.steptracker.R;

/**
 * Tracker card with five slots. By position, permissionAllow receives slot 4 (permission_allow), txtTrackerDescription
 * slot 3, and txtTrackerTitle slot 2 (txt_tracker_title).
 */
public final class PermissionCardBinding2 extends TrackerCardBinding {

  public static final SparseIntArray VIEW_IDS;

  static {
    {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.left_tracker_img, 1);
      VIEW_IDS.put(R.id.txt_tracker_title, 2);
      VIEW_IDS.put(R.id.txt_tracker_description, 3);
      VIEW_IDS.put(R.id.permission_allow, 4);
    }
  }

  /**
   * Every bit is set until invalidateAll() narrows it to 0x1.
   */
  public long dirtyFlags = -1L;

  public PermissionCardBinding2(View root) {
    this(root, mapBindings(null, root, 5, null, VIEW_IDS));
  }

  private PermissionCardBinding2(View root, Object[] bindings) {
    super(null, root, (CardView) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
    // Views without a field are still type-checked
    ImageView leftTrackerImg = (ImageView) bindings[1];
    // card holds slot 0, so this clears that view's tag.
    card.setTag(null);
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
