/*
 * Concrete binding for a settings layout with thirty-four slots: a tagged root at slot 0 and
 * thirty-three views found by id through viewIndexMap, of which only the slot-13 frame goes to
 * FrameBaseBinding. The constructor casts every slot to its expected view type, clears the root's
 * marker tag, tags the root with this binding and schedules the first rebind. Nothing is bound and
 * no layouts are included, so the lifecycle methods only set, test and clear a single dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class SettingsBinding2 extends FrameBaseBinding {

    /**
     * Slots for views found by id; slot 0 is left for the tagged root.
     */
    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        // Slots run 1 to 33 with no gaps, so the highest slot plus one gives the 34 passed to
        // mapBindings.
        viewIndexMap.put(R.id.tv_settings, 1);
        viewIndexMap.put(R.id.setting_day_night_imagev, 2);
        viewIndexMap.put(R.id.switchThemeid, 3);
        viewIndexMap.put(R.id.purple_checkboxTheme, 4);
        viewIndexMap.put(R.id.dodgerblue_checkboxTheme, 5);
        viewIndexMap.put(R.id.lightseagreen_checkboxTheme, 6);
        viewIndexMap.put(R.id.red_checkboxTheme, 7);
        viewIndexMap.put(R.id.orangered_checkboxTheme, 8);
        viewIndexMap.put(R.id.ll_trending, 9);
        viewIndexMap.put(R.id.removeads_frame_setting, 10);
        viewIndexMap.put(R.id.remove_settings_side_image, 11);
        viewIndexMap.put(R.id.remove_ads_setting, 12);
        viewIndexMap.put(R.id.instruction_frame, 13);
        viewIndexMap.put(R.id.stepgoal_frame, 14);
        viewIndexMap.put(R.id.setting_goal_side_image, 15);
        viewIndexMap.put(R.id.step_goal_tv, 16);
        viewIndexMap.put(R.id.stepgoal_framek, 17);
        viewIndexMap.put(R.id.currentweight_frame, 18);
        viewIndexMap.put(R.id.current_weight_tv_side_image, 19);
        viewIndexMap.put(R.id.current_weight_tv, 20);
        viewIndexMap.put(R.id.targetweight_frame, 21);
        viewIndexMap.put(R.id.target_weight_side_image_setting, 22);
        viewIndexMap.put(R.id.target_weight_tv, 23);
        viewIndexMap.put(R.id.watertracker_frame, 24);
        viewIndexMap.put(R.id.water_tracker_settings_side_image, 25);
        viewIndexMap.put(R.id.gen_ll, 26);
        viewIndexMap.put(R.id.language_frame, 27);
        viewIndexMap.put(R.id.language_side_image_settings, 28);
        viewIndexMap.put(R.id.lang_sp, 29);
        viewIndexMap.put(R.id.share_frame, 30);
        viewIndexMap.put(R.id.share_with_your_friend_side_image, 31);
        viewIndexMap.put(R.id.pp_frame, 32);
        viewIndexMap.put(R.id.privacy_policy_side_image_setting, 33);
    }

    public SettingsBinding2(final View view) {
        // 34 slots and no include table, so this layout has no included bindings to register or
        // rebind.
        this(view, mapBindings(null, view, 34, null, viewIndexMap));
    }

    private SettingsBinding2(final View view, final Object[] dataViews) {
        // Only slot 13, R.id.instruction_frame, reaches the base class; the other views are held
        // only in constructor locals.
        super(null, view, (FrameLayout) dataViews[13]);
        // All bits stay set only until invalidateAll, the constructor's last call, replaces the
        // value with 0x1.
        dirtyFlags = -1L;
        // Each cast checks a view's class at construction, so if a slot's view changes to an
        // incompatible class this throws ClassCastException; for example slot 3 must be a Switch,
        // slot 29 a Spinner and slots 4 to 8 CheckBoxes.
        final TextView currentWeightText = (TextView) dataViews[20];
        final ImageView currentWeightImage = (ImageView) dataViews[19];
        final ConstraintLayout currentWeightFrame = (ConstraintLayout) dataViews[18];

        final CheckBox themeCheckBoxBlue = (CheckBox) dataViews[5];

        final LinearLayout generalSection = (LinearLayout) dataViews[26];
        final Spinner languageSpinner = (Spinner) dataViews[29];

        final ConstraintLayout languageFrame = (ConstraintLayout) dataViews[27];

        final ImageView languageImage = (ImageView) dataViews[28];

        final CheckBox themeCheckBox = (CheckBox) dataViews[6];

        final LinearLayout trendingSection = (LinearLayout) dataViews[9];

        final CheckBox themeCheckBoxOrange = (CheckBox) dataViews[8];

        final ConstraintLayout privacyPolicyFrame = (ConstraintLayout) dataViews[32];

        final ImageView privacyPolicyImage = (ImageView) dataViews[33];

        final CheckBox themeCheckBoxPurple = (CheckBox) dataViews[4];

        final CheckBox themeCheckBoxRed = (CheckBox) dataViews[7];

        final TextView removeAdsText = (TextView) dataViews[12];
        final ImageView removeProLayout = (ImageView) dataViews[11];

        final ConstraintLayout removeProWithAdsFrame = (ConstraintLayout) dataViews[10];

        final ImageView dayNightModeImage = (ImageView) dataViews[2];

        final ImageView stepGoalImage = (ImageView) dataViews[15];

        final ConstraintLayout shareFrame = (ConstraintLayout) dataViews[30];

        final ImageView shareImage = (ImageView) dataViews[31];

        final TextView stepGoalText = (TextView) dataViews[16];

        final ConstraintLayout stepGoalFrame = (ConstraintLayout) dataViews[14];

        final ConstraintLayout stepGoalInnerFrame = (ConstraintLayout) dataViews[17];

        final Switch themeToggleSwitch = (Switch) dataViews[3];

        final ImageView targetWeightImage = (ImageView) dataViews[22];

        final TextView targetWeightText = (TextView) dataViews[23];

        final ConstraintLayout targetWeightFrame = (ConstraintLayout) dataViews[21];

        final TextView titleText = (TextView) dataViews[1];

        final ImageView waterTrackerImage = (ImageView) dataViews[25];

        final ConstraintLayout waterTrackerFrame = (ConstraintLayout) dataViews[24];

        final ConstraintLayout rootLayout = (ConstraintLayout) dataViews[0];
        // The root was found by its marker tag; it is cleared now that the slot array is built.
        rootLayout.setTag(null);

        // Lets the library's getBinding lookups on the root view return this instance.
        view.setTag(R.id.dataBinding, this);


        // Stays last so the first rebind is requested only once construction is complete.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No values are bound, so the pass only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // No included bindings exist, so nothing beyond the flag can be pending.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0; being nonzero is all that hasPendingBindings checks.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, so no variable reaches the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so observable changes never dirty this binding.
        return false;
    }
}
