/*
 * Binds a layout of question, arrow and answer-content views plus a rate button. mapBindings fills
 * 42 slots, index 0 plus the 41 ids in viewIdMap, and the constructor hands 37 of them to
 * DashboardBinding in that constructor's parameter order. The remaining four mapped views are only
 * type-checked. No view values are set; a single dirty counter tracks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import stepup.walkingapp.pedometer.steptracker.R;

/**
 * The superclass is DashboardBinding, not DashboardBinding2 or MainNavBaseBinding, and its
 * constructor takes the 37 views in the order passed below.
 */
public final class FaqSheetBinding extends DashboardBinding {
    /**
     * Covers indexes 1 to 41 with no gaps or repeats, so together with index 0 every one of the 42
     * slots is used.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public FaqSheetBinding(View view) {
        // 42 must stay one more than the highest index in viewIdMap (41), so that ratebtn_id has a
        // slot.
        this(view, mapBindings(null, view, 42, null, viewIdMap));
    }

    private FaqSheetBinding(View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The first is slot 30
        // (answer_of_batterysaving_question_content) and the fifteenth is slot 2
        // (close_instruction_bottom_sheet), so any change to viewIdMap needs the matching cast
        // changed here.
        super(null, view,
                (LinearLayout) bindings[30],
                (LinearLayout) bindings[37],
                (LinearLayout) bindings[22],
                (LinearLayout) bindings[26],
                (LinearLayout) bindings[34],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[40],
                (LinearLayout) bindings[18],
                (TextView) bindings[27],
                (TextView) bindings[19],
                (ImageView) bindings[29],
                (LinearLayout) bindings[28],
                (ImageView) bindings[36],
                (LinearLayout) bindings[35],
                (TextView) bindings[2],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[4],
                (ImageView) bindings[21],
                (LinearLayout) bindings[20],
                (ImageView) bindings[5],
                (ImageView) bindings[25],
                (LinearLayout) bindings[24],
                (TextView) bindings[7],
                (ImageView) bindings[33],
                (LinearLayout) bindings[32],
                (Button) bindings[41],
                (ImageView) bindings[13],
                (LinearLayout) bindings[12],
                (TextView) bindings[15],
                (ImageView) bindings[39],
                (LinearLayout) bindings[38],
                (TextView) bindings[11],
                (LinearLayout) bindings[10],
                (ImageView) bindings[9],
                (LinearLayout) bindings[8],
                (ImageView) bindings[17],
                (LinearLayout) bindings[16]);
        // -1 has every bit set. The invalidateAll() call at the end of the constructor replaces it with 1.
        this.dirtyFlags = -1;
        // The casts only check the view types; the views are not kept.
        TextView batterysavingAnswer = (TextView) bindings[31];
        LinearLayout headingSection = (LinearLayout) bindings[1];
        TextView hotTextView = (TextView) bindings[3];
        TextView otherTextView = (TextView) bindings[23];
        ((MaterialCardView) bindings[0]).setTag(null);
        // Index 0 is never in viewIdMap, and its cast requires a MaterialCardView there. Code
        // holding only the root view can get this binding back with getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no binding expressions, clearing the counter is all a rebind pass does.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from the end of the constructor until the first executeBindings, and again
        // after each invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, but requestRebind() is called after the lock is released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Worked example: R.id.ratebtn_id maps to 41, so mapBindings stores that view at
        // bindings[41]. The constructor casts it to Button as the 26th superclass argument.
        sparseIntArray.put(R.id.heading_section_id, 1);
        sparseIntArray.put(R.id.close_instruction_bottom_sheet, 2);
        sparseIntArray.put(R.id.hotTextView, 3);
        sparseIntArray.put(R.id.first_question, 4);
        sparseIntArray.put(R.id.instruction_arrow, 5);
        sparseIntArray.put(R.id.expandableContent, 6);
        sparseIntArray.put(R.id.play_counting_string, 7);
        sparseIntArray.put(R.id.stop_question, 8);
        sparseIntArray.put(R.id.stop_instruction_arrow, 9);
        sparseIntArray.put(R.id.stop_expandableContent, 10);
        sparseIntArray.put(R.id.stop_counting_string, 11);
        sparseIntArray.put(R.id.second_question, 12);
        sparseIntArray.put(R.id.second_arrow, 13);
        sparseIntArray.put(R.id.answer_of_second_question_content, 14);
        sparseIntArray.put(R.id.second_question_ans, 15);
        sparseIntArray.put(R.id.third_question, 16);
        sparseIntArray.put(R.id.third_arrow, 17);
        sparseIntArray.put(R.id.answer_of_third_question_content, 18);
        sparseIntArray.put(R.id.answerthird_question, 19);
        sparseIntArray.put(R.id.fourth_question, 20);
        sparseIntArray.put(R.id.fourth_arrow, 21);
        sparseIntArray.put(R.id.answer_of_fourth_question_content, 22);
        sparseIntArray.put(R.id.other_textview, 23);
        sparseIntArray.put(R.id.placementsuggestion_question, 24);
        sparseIntArray.put(R.id.placementsuggestion_arrow, 25);
        sparseIntArray.put(R.id.answer_of_placementsuggestion_question_content, 26);
        sparseIntArray.put(R.id.answer_placement, 27);
        sparseIntArray.put(R.id.batterysaving_question, 28);
        sparseIntArray.put(R.id.batterysaving_arrow, 29);
        sparseIntArray.put(R.id.answer_of_batterysaving_question_content, 30);
        sparseIntArray.put(R.id.batterysaving_answer, 31);
        sparseIntArray.put(R.id.privacy_question, 32);
        sparseIntArray.put(R.id.privacy_arrow, 33);
        sparseIntArray.put(R.id.answer_of_privacy_question_content, 34);
        sparseIntArray.put(R.id.caloriesdistance_question, 35);
        sparseIntArray.put(R.id.caloriesdistance_arrow, 36);
        sparseIntArray.put(R.id.answer_of_caloriesdistance_question_content, 37);
        sparseIntArray.put(R.id.stepgoal_question, 38);
        sparseIntArray.put(R.id.setgoal_arrow, 39);
        sparseIntArray.put(R.id.answer_of_stepgoal_question_content, 40);
        sparseIntArray.put(R.id.ratebtn_id, 41);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps nothing, since no binding expression reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field can schedule a rebind.
        return false;
    }
}
