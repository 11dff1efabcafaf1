package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import stepup.walkingapp.pedometer.steptracker.R;

public final class StepHistoryBinding extends StepHistoryBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public StepHistoryBinding(View view) {
        // 12 is one past step_time_number at 11, the highest index read below.
        this(view, c1.e_2.l(view, 12, null, viewIdMap));
    }

    private StepHistoryBinding(View view, Object[] bindings) {
        // Arguments bind by position to dayHistory, dateHistory, stepsHistory, timeHistory and
        // stepsHistoryView. The index order written here decides which view each field holds.
        super(null, view, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[8],
                (TextView) bindings[11], (View) bindings[4]);
        // -1 has every bit set. The j() call below replaces it with 1.
        this.dirtyFlags = -1;
        // The casts only check the view types; the views are not kept.
        MaterialCardView stepCounterCard = (MaterialCardView) bindings[1];
        ImageView historyStepImage = (ImageView) bindings[5];
        ImageView clockImage = (ImageView) bindings[9];
        ConstraintLayout stepsBottomContainer = (ConstraintLayout) bindings[6];
        // This local has the same name as a base-constructor parameter but reads index 7. The
        // stepsHistory argument above is index 8.
        TextView stepsHistory = (TextView) bindings[7];
        TextView timeHistory = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Index 0 is never in viewIdMap, and its cast requires a ConstraintLayout there.
        view.setTag(R.id_2.dataBinding, this);
        j();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        m();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id_2.cardstep_counter, 1);
        sparseIntArray.put(R.id_2.day_history, 2);
        sparseIntArray.put(R.id_2.date_history, 3);
        sparseIntArray.put(R.id_2.steps_history_view, 4);
        sparseIntArray.put(R.id_2.history_step_image, 5);
        sparseIntArray.put(R.id_2.steps_bottom_container, 6);
        sparseIntArray.put(R.id_2.steps_history, 7);
        sparseIntArray.put(R.id_2.step_count_numberK, 8);
        sparseIntArray.put(R.id_2.img_clock, 9);
        sparseIntArray.put(R.id_2.time_history, 10);
        sparseIntArray.put(R.id_2.step_time_number, 11);
    }
}
