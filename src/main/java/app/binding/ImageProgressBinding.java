package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c1.e_2;
import stepup.walkingapp.pedometer.steptracker.R;

public final class ImageProgressBinding extends AbstractImageProgressBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Begins at -1, so h() is true before the first e(). j() later sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        // The count 6 passed to e_2.l is the top value here, 5, plus one.
        VIEW_IDS.put(R.id.img, 1);
        VIEW_IDS.put(R.id.qout_id, 2);
        VIEW_IDS.put(R.id.iv, 3);
        VIEW_IDS.put(R.id.tv, 4);
        VIEW_IDS.put(R.id.horizontalProgressBar, 5);
    }

    public ImageProgressBinding(View view) {
        // The view hierarchy is mapped once and handed to the private constructor.
        this(view, e_2.l(view, 6, null, VIEW_IDS));
    }

    private ImageProgressBinding(View view, Object[] bindings) {
        // progressBar comes from slot 5, icon from slot 1 (img) and label from slot 2 (qout_id).
        // Slot 0 becomes rootLayout.
        super(null, view, (ProgressBar) bindings[5],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        m();
    }

}
