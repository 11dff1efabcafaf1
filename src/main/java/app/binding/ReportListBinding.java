/*
 * Binds the steps report card. mapBindings fills six slots: slot 0 is the CardView root and 1 to 5
 * come from VIEW_IDS. The constructor hands five of them to RecyclerCardBinding. Its one dirty bit
 * is set by invalidateAll() and cleared by executeBindings(), which writes no view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import stepup.walkingapp.pedometer.steptracker.R;

public final class ReportListBinding extends RecyclerCardBinding {

  public static final SparseIntArray VIEW_IDS;

  static {
    {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.progess_steps_rv, 1);
      VIEW_IDS.put(R.id.view, 2);
      VIEW_IDS.put(R.id.txt_reset, 3);
      VIEW_IDS.put(R.id.txt_edit_steps, 4);
      VIEW_IDS.put(R.id.view_report, 5);
    }
  }

  public long dirtyFlags = -1L;

  public ReportListBinding(View root) {
    this(root, mapBindings(null, root, 6, null, VIEW_IDS));
  }

  private ReportListBinding(View root, Object[] bindings) {
    // Arguments follow the base's parameter order: list is progess_steps_rv (1), title is
    // txt_edit_steps (4), subtitle is txt_reset (3), divider is view (2) and actionText is
    // view_report (5).
    super(null, root, (RecyclerView) bindings[1], (TextView) bindings[4], (TextView) bindings[3],
        (View) bindings[2], (TextView) bindings[5]);
    ((CardView) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this binding.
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
