/*
 * Binds the widget trial banner. mapBindings fills five slots: slot 0 is the CardView root and 1
 * to 4 come from VIEW_IDS. All five go to WidgetTrialBaseBinding, so no view is left only as a
 * local cast. A single dirty bit is set by invalidateAll(), which the constructor calls last, and
 * cleared by executeBindings(), which writes no view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import stepup.walkingapp.pedometer.steptracker.R;

/**
 * Five slots. By position, widgetButton gets slot 2 (addWidget_layout_x, cast to Button), icon slot 4
 * (cross_widget_x), title slot 1, and subtitle slot 3.
 */
public final class WidgetTrialBinding extends WidgetTrialBaseBinding {

  public static final SparseIntArray VIEW_IDS;

  static {
    {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.try_widget_topButton_ad_textview, 1);
      VIEW_IDS.put(R.id.addWidget_layout_x, 2);
      VIEW_IDS.put(R.id.try_widget_watch_an_ad_txt_id, 3);
      VIEW_IDS.put(R.id.cross_widget_x, 4);
    }
  }

  public long dirtyFlags = -1L;

  public WidgetTrialBinding(View root) {
    // 5 is slot 0 plus the four ids, whose highest index is 4.
    this(root, mapBindings(null, root, 5, null, VIEW_IDS));
  }

  private WidgetTrialBinding(View root, Object[] bindings) {
    super(null, root, (Button) bindings[2], (CardView) bindings[0], (ImageView) bindings[4], (TextView) bindings[1],
        (TextView) bindings[3]);
    // bannerLayout holds slot 0, so this clears that view's tag.
    bannerLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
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
