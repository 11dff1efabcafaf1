/*
 * Binds the ad-loading layout: mapBindings finds the root LinearLayout and one ProgressBar, and
 * the bar goes to AbstractGlassBinding. A single dirty bit is set by invalidateAll() and cleared
 * by executeBindings(). No view receives a value, so a rebind only resets that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import stepup.walkingapp.pedometer.steptracker.R;

public final class AdLoadingBinding extends AbstractGlassBinding {

  public static final SparseIntArray VIEW_IDS;

  static {
    {
      VIEW_IDS = new SparseIntArray();
      // Only the progress bar is looked up by id. Slot 0 is the root, which is why the array size
      // passed to mapBindings is 2.
      VIEW_IDS.put(R.id.ad_load_progress, 1);
    }
  }

  public long dirtyFlags = -1L;

  public AdLoadingBinding(View root) {
    this(root, mapBindings(null, root, 2, null, VIEW_IDS));
  }

  private AdLoadingBinding(View root, Object[] bindings) {
    super(root, (ProgressBar) bindings[1], null);
    ((LinearLayout) bindings[0]).setTag(null);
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
