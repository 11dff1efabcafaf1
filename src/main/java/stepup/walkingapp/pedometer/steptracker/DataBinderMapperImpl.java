/*
 * Resolves a layout resource id plus an inflated root view to a new generated binding for 44 of
 * this app's layouts, and resolves a root tag back to its layout id. getDataBinder first turns the
 * resource id into a small local constant through LAYOUTS. It then compares the root view's tag
 * with the layout's expected "layout/<name>_0" string before it builds the binding. getLayoutId
 * runs the reverse direction through LAYOUT_IDS, whose keys are the same literals the switch
 * compares. collectDependencies names the data binding library's base-adapters mapper as the one
 * further mapper.
 */
package stepup.walkingapp.pedometer.steptracker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.CongratulationDialogBinding;
import app.binding.TrackerHomeBinding;
import app.binding.SettingsBinding;
import app.binding.PermissionCardBinding;
import app.binding.TrackerStatsBinding;
import app.binding.OnboardingNavBinding;
import app.binding.BmiProgressBinding;
import app.binding.MainStepBinding;
import app.binding.TourCardBinding;
import app.binding.PermissionCardBinding2;
import app.binding.ReportListBinding;
import app.binding.StepsGraphBinding;
import app.binding.AdLoadingBinding;
import app.binding.WidgetTrialBinding;
import app.binding.UsernameFormBinding;
import app.binding.CustomRowsBinding;
import app.binding.SettingsBinding2;
import app.binding.EventFormBinding;
import app.binding.LanguageListBinding;
import app.binding.ScreenshotItemBinding;
import app.binding.CupSelectionBinding;
import app.binding.IconProgressBinding;
import app.binding.PickerBinding;
import app.binding.ImageProgressBinding;
import app.binding.WaterTrackerBinding;
import app.binding.GlassBinding;
import app.binding.ProgressRowBinding;
import app.binding.GenderBindingImpl;
import app.binding.WeightTrackerBinding;
import app.binding.PickerDialogBindingImpl;
import app.binding.ExerciseTrackerBindingImpl;
import app.binding.SkipItemBindingImpl;
import app.binding.CardHeaderBindingImpl;
import app.binding.CardWrapperBindingImpl;
import app.binding.TextRowBindingImpl;
import app.binding.PermissionDialogBindingImpl;
import app.binding.AlertDialogBindingImpl;
import app.binding.LanguageItemBindingImpl;
import app.binding.WeekProgressBinding;
import app.binding.FaqSheetBinding;
import app.binding.AddWaterBinding;
import app.binding.StepHistoryBinding;
import app.binding.DashboardBinding2;
import app.binding.WaterTrackerBinding2;

/**
 * Maps this app's layout resource ids to their binding classes. A layout is handled only if it has
 * a LAYOUTS entry, a constant and a case in getDataBinder(). Missing any one of these makes the lookup return
 * null or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are the local constants below. A missing key reads as 0,
     * which getDataBinder treats as an unknown layout.
     */
    public static final SparseIntArray LAYOUTS;
    /**
     * Numbered 1 to 44 in the alphabetical order of the layout names. Values only need to be
     * unique and positive. Each must have exactly one put in the static block and one case in getDataBinder(),
     * or the layout maps to the wrong binding or falls to default.
     */
    private static final int LAYOUT_BATTERYOPTIMIZATIONBOTTOMSHEET = 1;
    private static final int LAYOUT_BMIPROGRESSVIEW = 2;
    private static final int LAYOUT_BOTTOMSHEETFORTOUR = 3;
    private static final int LAYOUT_BOTTOMSHEETFORWALKCHALLENGE = 4;
    private static final int LAYOUT_BOTTOMSHEETEDITSTEPGOALFRAGMENT = 5;
    private static final int LAYOUT_BOTTOMSHEETWATERFRAGMENT = 6;
    private static final int LAYOUT_CARDSFRAGMENT = 7;
    private static final int LAYOUT_CIRCULARIMAGETEXT = 8;
    private static final int LAYOUT_CUSTOMRIGHTICONTEXTLAYOUT = 9;
    private static final int LAYOUT_CUSTOMTEXTVIEW = 10;
    private static final int LAYOUT_CUSTOMTEXTVIEWLEFTICON = 11;
    private static final int LAYOUT_DAILYPROGRESSVIEW = 12;
    private static final int LAYOUT_DASHBOARDACTIVITY = 13;
    private static final int LAYOUT_DIALOGCONGRATULATIONS = 14;
    private static final int LAYOUT_EXERCISETRACKERVIEW = 15;
    private static final int LAYOUT_FRAGMENTDASHBOARD = 16;
    private static final int LAYOUT_FRAGMENTEXERCISEGRAPH = 17;
    private static final int LAYOUT_FRAGMENTGENDER = 18;
    private static final int LAYOUT_FRAGMENTLANGUAGE = 19;
    private static final int LAYOUT_FRAGMENTTALL = 20;
    private static final int LAYOUT_GLASSLISTLAYOUT = 21;
    private static final int LAYOUT_GOALSTEPSBOTTOMSHEET = 22;
    private static final int LAYOUT_HEADERTRACKER = 23;
    private static final int LAYOUT_HEARTRATEDISCLAIMERBOTTOMSHEET = 24;
    private static final int LAYOUT_INSTRUCTIONLAYOUT = 25;
    private static final int LAYOUT_ITEMHISTORY = 26;
    private static final int LAYOUT_MAINSTEPLAYOUT = 27;
    private static final int LAYOUT_ONBOARDINGACTIVITY = 28;
    private static final int LAYOUT_PERMISSIONPHYSICAL = 29;
    private static final int LAYOUT_PROGRESSDIALOG = 30;
    private static final int LAYOUT_SETTINGSFRAGMENT = 31;
    private static final int LAYOUT_SHARESCREENITEMLAYOUT = 32;
    private static final int LAYOUT_SPLASHACTIVITY = 33;
    private static final int LAYOUT_SPLASHSCREEN2 = 34;
    private static final int LAYOUT_SPLASHSCREENFIRSTOPEN = 35;
    private static final int LAYOUT_STEPCOUNTERGRAPHFRAGMENT = 36;
    private static final int LAYOUT_STEPGOALTRACKERVIEW = 37;
    private static final int LAYOUT_STEPPAUSEDIALONGLAYOUT = 38;
    private static final int LAYOUT_WATERADDBOTTOMSHEET = 39;
    private static final int LAYOUT_WATERTRACKERLAYOUT = 40;
    private static final int LAYOUT_WATERTRACKERSETTINGSFRAGMENT = 41;
    private static final int LAYOUT_WATERTRACKERVIEW = 42;
    private static final int LAYOUT_WEEKLYTRACKERVIEW = 43;
    private static final int LAYOUT_WIDGETTRIAL = 44;

    static {
        // 44 matches the number of puts below, so the array starts at the size it needs; a larger
        // count still works because SparseIntArray grows.
        SparseIntArray sparseIntArray = new SparseIntArray(44);
        // Assigned before the puts. Because this runs in the static initializer, no other thread
        // can use the class until the table is fully filled.
        LAYOUTS = sparseIntArray;
        // Each put pairs a resource id with its local constant. If two puts shared a constant, two
        // layouts would reach one case, and that case's tag check would then throw for one of
        // them.
        sparseIntArray.put(R.layout.battery_optimization_bottomsheet, LAYOUT_BATTERYOPTIMIZATIONBOTTOMSHEET);
        sparseIntArray.put(R.layout.bmi_progress_view, LAYOUT_BMIPROGRESSVIEW);
        sparseIntArray.put(R.layout.bottom_sheet_for_tour, LAYOUT_BOTTOMSHEETFORTOUR);
        sparseIntArray.put(R.layout.bottom_sheet_for_walkchallenge, LAYOUT_BOTTOMSHEETFORWALKCHALLENGE);
        sparseIntArray.put(R.layout.bottomsheet_edit_step_goal_fragment, LAYOUT_BOTTOMSHEETEDITSTEPGOALFRAGMENT);
        sparseIntArray.put(R.layout.bottomsheet_water_fragment, LAYOUT_BOTTOMSHEETWATERFRAGMENT);
        sparseIntArray.put(R.layout.cards_fragment, LAYOUT_CARDSFRAGMENT);
        sparseIntArray.put(R.layout.circular_image_text, LAYOUT_CIRCULARIMAGETEXT);
        sparseIntArray.put(R.layout.custom_right_icon_text_layout, LAYOUT_CUSTOMRIGHTICONTEXTLAYOUT);
        sparseIntArray.put(R.layout.custom_text_view, LAYOUT_CUSTOMTEXTVIEW);
        sparseIntArray.put(R.layout.custom_text_view_left_icon, LAYOUT_CUSTOMTEXTVIEWLEFTICON);
        sparseIntArray.put(R.layout.daily_progress_view, LAYOUT_DAILYPROGRESSVIEW);
        sparseIntArray.put(R.layout.dashboard_activity, LAYOUT_DASHBOARDACTIVITY);
        sparseIntArray.put(R.layout.dialog_congratulations, LAYOUT_DIALOGCONGRATULATIONS);
        sparseIntArray.put(R.layout.exercise_tracker_view, LAYOUT_EXERCISETRACKERVIEW);
        sparseIntArray.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
        sparseIntArray.put(R.layout.fragment_exercise_graph, LAYOUT_FRAGMENTEXERCISEGRAPH);
        sparseIntArray.put(R.layout.fragment_gender, LAYOUT_FRAGMENTGENDER);
        sparseIntArray.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
        sparseIntArray.put(R.layout.fragment_tall, LAYOUT_FRAGMENTTALL);
        sparseIntArray.put(R.layout.glass_list_layout, LAYOUT_GLASSLISTLAYOUT);
        sparseIntArray.put(R.layout.goal_steps_bottomsheet, LAYOUT_GOALSTEPSBOTTOMSHEET);
        sparseIntArray.put(R.layout.header_tracker, LAYOUT_HEADERTRACKER);
        sparseIntArray.put(R.layout.heartrate_disclaimer_bottomsheet, LAYOUT_HEARTRATEDISCLAIMERBOTTOMSHEET);
        sparseIntArray.put(R.layout.instruction_layout, LAYOUT_INSTRUCTIONLAYOUT);
        sparseIntArray.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
        sparseIntArray.put(R.layout.main_step_layout, LAYOUT_MAINSTEPLAYOUT);
        sparseIntArray.put(R.layout.onboarding_activity, LAYOUT_ONBOARDINGACTIVITY);
        sparseIntArray.put(R.layout.permission_physical, LAYOUT_PERMISSIONPHYSICAL);
        sparseIntArray.put(R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
        sparseIntArray.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
        sparseIntArray.put(R.layout.sharescreen_item_layout, LAYOUT_SHARESCREENITEMLAYOUT);
        sparseIntArray.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
        sparseIntArray.put(R.layout.splash_screen_2, LAYOUT_SPLASHSCREEN2);
        sparseIntArray.put(R.layout.splash_screen_firstopen, LAYOUT_SPLASHSCREENFIRSTOPEN);
        sparseIntArray.put(R.layout.step_counter_graph_fragment, LAYOUT_STEPCOUNTERGRAPHFRAGMENT);
        sparseIntArray.put(R.layout.step_goal_tracker_view, LAYOUT_STEPGOALTRACKERVIEW);
        sparseIntArray.put(R.layout.step_pause_dialong_layout, LAYOUT_STEPPAUSEDIALONGLAYOUT);
        sparseIntArray.put(R.layout.water_add_bottomsheet, LAYOUT_WATERADDBOTTOMSHEET);
        sparseIntArray.put(R.layout.water_tracker_layout, LAYOUT_WATERTRACKERLAYOUT);
        sparseIntArray.put(R.layout.water_tracker_settings_fragment, LAYOUT_WATERTRACKERSETTINGSFRAGMENT);
        sparseIntArray.put(R.layout.water_tracker_view, LAYOUT_WATERTRACKERVIEW);
        sparseIntArray.put(R.layout.weekly_tracker_view, LAYOUT_WEEKLYTRACKERVIEW);
        // Last entry. The order of the puts does not matter, since SparseIntArray keeps its keys
        // sorted itself.
        sparseIntArray.put(R.layout.widget_trial, LAYOUT_WIDGETTRIAL);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Builds a new one-element list on each call; the data binding library's base-adapters
        // mapper is the only dependency reported.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Returns null for layouts this mapper does not know; otherwise it returns a new binding for
     * the view or throws when the view's tag does not fit. Example: for
     * R.layout.fragment_dashboard, LAYOUTS gives 16. A root tagged "layout/fragment_dashboard_0"
     * yields a new MainStepBinding(root), a tag of "layout/fragment_dashboard_1" throws
     * IllegalArgumentException, and a null tag throws RuntimeException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localLayoutId = LAYOUTS.get(layoutId);
        // Any id missing from LAYOUTS reads as 0, so unknown layouts return null before the view's
        // tag is read.
        if (localLayoutId <= 0) {
            return null;
        }
        // Each case compares with String.equals, so a tag that is not a String never matches and
        // throws in its case.
        Object tag = view.getTag();
        // Checked once for all layouts, so an untagged root throws RuntimeException before the
        // switch picks a case.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the exact _0 tag of its own layout. A root tagged for a different
        // layout, or with another suffix, throws IllegalArgumentException naming the expected
        // layout and the received tag.
        switch (localLayoutId) {
            // Binding class names do not follow the layout names: battery_optimization_bottomsheet
            // gets PermissionCardBinding, while permission_physical below gets
            // PermissionCardBinding2.
            case LAYOUT_BATTERYOPTIMIZATIONBOTTOMSHEET:
                if ("layout/battery_optimization_bottomsheet_0".equals(tag)) {
                    // Each binding is built from the tagged root view alone, and a new instance is
                    // created on every call.
                    return new PermissionCardBinding(view);
                }
                // Example: a root tagged "layout/bmi_progress_view_0" but passed with the battery
                // layout's id ends here, with both names in the message.
                throw new IllegalArgumentException("The tag for battery_optimization_bottomsheet is invalid. Received: " + tag);
            case LAYOUT_BMIPROGRESSVIEW:
                if ("layout/bmi_progress_view_0".equals(tag)) {
                    return new BmiProgressBinding(view);
                }
                throw new IllegalArgumentException("The tag for bmi_progress_view is invalid. Received: " + tag);
            case LAYOUT_BOTTOMSHEETFORTOUR:
                if ("layout/bottom_sheet_for_tour_0".equals(tag)) {
                    return new TourCardBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_for_tour is invalid. Received: " + tag);
            // bottom_sheet_for_walkchallenge gets UsernameFormBinding and
            // bottomsheet_edit_step_goal_fragment gets EventFormBinding. The two spellings,
            // bottom_sheet_ and bottomsheet_, must be copied exactly into the tags.
            case LAYOUT_BOTTOMSHEETFORWALKCHALLENGE:
                if ("layout/bottom_sheet_for_walkchallenge_0".equals(tag)) {
                    return new UsernameFormBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_for_walkchallenge is invalid. Received: " + tag);
            case LAYOUT_BOTTOMSHEETEDITSTEPGOALFRAGMENT:
                if ("layout/bottomsheet_edit_step_goal_fragment_0".equals(tag)) {
                    return new EventFormBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_edit_step_goal_fragment is invalid. Received: " + tag);
            case LAYOUT_BOTTOMSHEETWATERFRAGMENT:
                if ("layout/bottomsheet_water_fragment_0".equals(tag)) {
                    return new CupSelectionBinding(view);
                }
                throw new IllegalArgumentException("The tag for bottomsheet_water_fragment is invalid. Received: " + tag);
            // cards_fragment gets WaterTrackerBinding, water_tracker_layout gets
            // WaterTrackerBinding2 and water_tracker_view gets WeightTrackerBinding. These three
            // pairings are easy to swap by mistake.
            case LAYOUT_CARDSFRAGMENT:
                if ("layout/cards_fragment_0".equals(tag)) {
                    return new WaterTrackerBinding(view);
                }
                throw new IllegalArgumentException("The tag for cards_fragment is invalid. Received: " + tag);
            // The four custom view layouts, in order, get GenderBindingImpl, SkipItemBindingImpl,
            // TextRowBindingImpl and LanguageItemBindingImpl.
            case LAYOUT_CIRCULARIMAGETEXT:
                if ("layout/circular_image_text_0".equals(tag)) {
                    return new GenderBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for circular_image_text is invalid. Received: " + tag);
            case LAYOUT_CUSTOMRIGHTICONTEXTLAYOUT:
                if ("layout/custom_right_icon_text_layout_0".equals(tag)) {
                    return new SkipItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for custom_right_icon_text_layout is invalid. Received: " + tag);
            case LAYOUT_CUSTOMTEXTVIEW:
                if ("layout/custom_text_view_0".equals(tag)) {
                    return new TextRowBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for custom_text_view is invalid. Received: " + tag);
            case LAYOUT_CUSTOMTEXTVIEWLEFTICON:
                if ("layout/custom_text_view_left_icon_0".equals(tag)) {
                    return new LanguageItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for custom_text_view_left_icon is invalid. Received: " + tag);
            // daily_progress_view gets WeekProgressBinding, while weekly_tracker_view gets
            // ReportListBinding.
            case LAYOUT_DAILYPROGRESSVIEW:
                if ("layout/daily_progress_view_0".equals(tag)) {
                    return new WeekProgressBinding(view);
                }
                throw new IllegalArgumentException("The tag for daily_progress_view is invalid. Received: " + tag);
            // dashboard_activity gets DashboardBinding2, not the MainStepBinding used for
            // fragment_dashboard.
            case LAYOUT_DASHBOARDACTIVITY:
                if ("layout/dashboard_activity_0".equals(tag)) {
                    return new DashboardBinding2(view);
                }
                throw new IllegalArgumentException("The tag for dashboard_activity is invalid. Received: " + tag);
            case LAYOUT_DIALOGCONGRATULATIONS:
                if ("layout/dialog_congratulations_0".equals(tag)) {
                    return new CongratulationDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_congratulations is invalid. Received: " + tag);
            // exercise_tracker_view gets TrackerStatsBinding, while step_counter_graph_fragment
            // gets ExerciseTrackerBindingImpl and fragment_exercise_graph gets StepsGraphBinding.
            case LAYOUT_EXERCISETRACKERVIEW:
                if ("layout/exercise_tracker_view_0".equals(tag)) {
                    return new TrackerStatsBinding(view);
                }
                throw new IllegalArgumentException("The tag for exercise_tracker_view is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDASHBOARD:
                if ("layout/fragment_dashboard_0".equals(tag)) {
                    return new MainStepBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTEXERCISEGRAPH:
                if ("layout/fragment_exercise_graph_0".equals(tag)) {
                    return new StepsGraphBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_exercise_graph is invalid. Received: " + tag);
            // fragment_gender gets CustomRowsBinding and fragment_tall gets PickerBinding.
            // goal_steps_bottomsheet below gets PickerDialogBindingImpl, a different class.
            case LAYOUT_FRAGMENTGENDER:
                if ("layout/fragment_gender_0".equals(tag)) {
                    return new CustomRowsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_gender is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTLANGUAGE:
                if ("layout/fragment_language_0".equals(tag)) {
                    return new LanguageListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTALL:
                if ("layout/fragment_tall_0".equals(tag)) {
                    return new PickerBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_tall is invalid. Received: " + tag);
            case LAYOUT_GLASSLISTLAYOUT:
                if ("layout/glass_list_layout_0".equals(tag)) {
                    return new GlassBinding(view);
                }
                throw new IllegalArgumentException("The tag for glass_list_layout is invalid. Received: " + tag);
            case LAYOUT_GOALSTEPSBOTTOMSHEET:
                if ("layout/goal_steps_bottomsheet_0".equals(tag)) {
                    return new PickerDialogBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for goal_steps_bottomsheet is invalid. Received: " + tag);
            case LAYOUT_HEADERTRACKER:
                if ("layout/header_tracker_0".equals(tag)) {
                    return new CardHeaderBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for header_tracker is invalid. Received: " + tag);
            // Some binding classes end in Impl and some do not, and the class constructed here
            // must match its name exactly.
            case LAYOUT_HEARTRATEDISCLAIMERBOTTOMSHEET:
                if ("layout/heartrate_disclaimer_bottomsheet_0".equals(tag)) {
                    return new PermissionDialogBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for heartrate_disclaimer_bottomsheet is invalid. Received: " + tag);
            case LAYOUT_INSTRUCTIONLAYOUT:
                if ("layout/instruction_layout_0".equals(tag)) {
                    return new FaqSheetBinding(view);
                }
                throw new IllegalArgumentException("The tag for instruction_layout is invalid. Received: " + tag);
            // The tag "layout/item_history_0" is also the LAYOUT_IDS key that getLayoutId uses to
            // lead back to R.layout.item_history.
            case LAYOUT_ITEMHISTORY:
                if ("layout/item_history_0".equals(tag)) {
                    return new StepHistoryBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
            case LAYOUT_MAINSTEPLAYOUT:
                if ("layout/main_step_layout_0".equals(tag)) {
                    return new TrackerHomeBinding(view);
                }
                throw new IllegalArgumentException("The tag for main_step_layout is invalid. Received: " + tag);
            case LAYOUT_ONBOARDINGACTIVITY:
                if ("layout/onboarding_activity_0".equals(tag)) {
                    return new OnboardingNavBinding(view);
                }
                throw new IllegalArgumentException("The tag for onboarding_activity is invalid. Received: " + tag);
            // permission_physical gets PermissionCardBinding2, the counterpart of the battery
            // layout's PermissionCardBinding.
            case LAYOUT_PERMISSIONPHYSICAL:
                if ("layout/permission_physical_0".equals(tag)) {
                    return new PermissionCardBinding2(view);
                }
                throw new IllegalArgumentException("The tag for permission_physical is invalid. Received: " + tag);
            case LAYOUT_PROGRESSDIALOG:
                if ("layout/progress_dialog_0".equals(tag)) {
                    return new AdLoadingBinding(view);
                }
                throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
            // settings_fragment gets SettingsBinding2, while water_tracker_settings_fragment gets
            // SettingsBinding.
            case LAYOUT_SETTINGSFRAGMENT:
                if ("layout/settings_fragment_0".equals(tag)) {
                    return new SettingsBinding2(view);
                }
                throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
            case LAYOUT_SHARESCREENITEMLAYOUT:
                if ("layout/sharescreen_item_layout_0".equals(tag)) {
                    return new ScreenshotItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for sharescreen_item_layout is invalid. Received: " + tag);
            // The three splash layouts get three different bindings: IconProgressBinding for
            // splash_activity, ImageProgressBinding for splash_screen_2 and ProgressRowBinding for
            // splash_screen_firstopen.
            case LAYOUT_SPLASHACTIVITY:
                if ("layout/splash_activity_0".equals(tag)) {
                    return new IconProgressBinding(view);
                }
                throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
            // The tag ends in _2_0: the _2 belongs to the layout name, and _0 is the suffix every
            // case checks.
            case LAYOUT_SPLASHSCREEN2:
                if ("layout/splash_screen_2_0".equals(tag)) {
                    return new ImageProgressBinding(view);
                }
                throw new IllegalArgumentException("The tag for splash_screen_2 is invalid. Received: " + tag);
            case LAYOUT_SPLASHSCREENFIRSTOPEN:
                if ("layout/splash_screen_firstopen_0".equals(tag)) {
                    return new ProgressRowBinding(view);
                }
                throw new IllegalArgumentException("The tag for splash_screen_firstopen is invalid. Received: " + tag);
            case LAYOUT_STEPCOUNTERGRAPHFRAGMENT:
                if ("layout/step_counter_graph_fragment_0".equals(tag)) {
                    return new ExerciseTrackerBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for step_counter_graph_fragment is invalid. Received: " + tag);
            case LAYOUT_STEPGOALTRACKERVIEW:
                if ("layout/step_goal_tracker_view_0".equals(tag)) {
                    return new CardWrapperBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for step_goal_tracker_view is invalid. Received: " + tag);
            // The tag keeps the resource's dialong spelling. Changing it here alone, without the
            // resource and the LAYOUT_IDS key, would make every binding of this layout throw.
            case LAYOUT_STEPPAUSEDIALONGLAYOUT:
                if ("layout/step_pause_dialong_layout_0".equals(tag)) {
                    return new AlertDialogBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for step_pause_dialong_layout is invalid. Received: " + tag);
            // water_add_bottomsheet gets AddWaterBinding, while bottomsheet_water_fragment above
            // gets CupSelectionBinding.
            case LAYOUT_WATERADDBOTTOMSHEET:
                if ("layout/water_add_bottomsheet_0".equals(tag)) {
                    return new AddWaterBinding(view);
                }
                throw new IllegalArgumentException("The tag for water_add_bottomsheet is invalid. Received: " + tag);
            case LAYOUT_WATERTRACKERLAYOUT:
                if ("layout/water_tracker_layout_0".equals(tag)) {
                    return new WaterTrackerBinding2(view);
                }
                throw new IllegalArgumentException("The tag for water_tracker_layout is invalid. Received: " + tag);
            case LAYOUT_WATERTRACKERSETTINGSFRAGMENT:
                if ("layout/water_tracker_settings_fragment_0".equals(tag)) {
                    return new SettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for water_tracker_settings_fragment is invalid. Received: " + tag);
            case LAYOUT_WATERTRACKERVIEW:
                if ("layout/water_tracker_view_0".equals(tag)) {
                    return new WeightTrackerBinding(view);
                }
                throw new IllegalArgumentException("The tag for water_tracker_view is invalid. Received: " + tag);
            case LAYOUT_WEEKLYTRACKERVIEW:
                if ("layout/weekly_tracker_view_0".equals(tag)) {
                    return new ReportListBinding(view);
                }
                throw new IllegalArgumentException("The tag for weekly_tracker_view is invalid. Received: " + tag);
            // widget_trial gets WidgetTrialBinding, one of the few classes whose name follows its
            // layout name.
            case LAYOUT_WIDGETTRIAL:
                if ("layout/widget_trial_0".equals(tag)) {
                    return new WidgetTrialBinding(view);
                }
                throw new IllegalArgumentException("The tag for widget_trial is invalid. Received: " + tag);
            // Reached only if LAYOUTS held a value with no case, which the constants 1 to 44 and
            // their 44 cases rule out as written.
            default:
                return null;
        }
    }

    /**
     * Array form for bindings over several root views. After its tag check it never builds a
     * binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Throws only when views is non-empty, the layout is one of the 44 and the first view has
        // no tag. Example: an empty array gives null without any lookup, since the length test
        // comes first.
        if (views.length != 0 && LAYOUTS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Returned for every input that passes the check, including known layouts with tagged
        // views.
        return null;
    }

    /**
     * The root tag of each layout and its id, for DataBindingUtil.bind(View), which finds the
     * layout from the tag.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(44);

    static {
        // Each key is the same literal that getDataBinder compares for that layout, so a tag
        // accepted there resolves here to the id that led to it.
        LAYOUT_IDS.put("layout/battery_optimization_bottomsheet_0", R.layout.battery_optimization_bottomsheet);
        LAYOUT_IDS.put("layout/bmi_progress_view_0", R.layout.bmi_progress_view);
        LAYOUT_IDS.put("layout/bottom_sheet_for_tour_0", R.layout.bottom_sheet_for_tour);
        LAYOUT_IDS.put("layout/bottom_sheet_for_walkchallenge_0", R.layout.bottom_sheet_for_walkchallenge);
        LAYOUT_IDS.put("layout/bottomsheet_edit_step_goal_fragment_0", R.layout.bottomsheet_edit_step_goal_fragment);
        LAYOUT_IDS.put("layout/bottomsheet_water_fragment_0", R.layout.bottomsheet_water_fragment);
        LAYOUT_IDS.put("layout/cards_fragment_0", R.layout.cards_fragment);
        LAYOUT_IDS.put("layout/circular_image_text_0", R.layout.circular_image_text);
        LAYOUT_IDS.put("layout/custom_right_icon_text_layout_0", R.layout.custom_right_icon_text_layout);
        LAYOUT_IDS.put("layout/custom_text_view_0", R.layout.custom_text_view);
        LAYOUT_IDS.put("layout/custom_text_view_left_icon_0", R.layout.custom_text_view_left_icon);
        LAYOUT_IDS.put("layout/daily_progress_view_0", R.layout.daily_progress_view);
        LAYOUT_IDS.put("layout/dashboard_activity_0", R.layout.dashboard_activity);
        LAYOUT_IDS.put("layout/dialog_congratulations_0", R.layout.dialog_congratulations);
        LAYOUT_IDS.put("layout/exercise_tracker_view_0", R.layout.exercise_tracker_view);
        LAYOUT_IDS.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
        LAYOUT_IDS.put("layout/fragment_exercise_graph_0", R.layout.fragment_exercise_graph);
        LAYOUT_IDS.put("layout/fragment_gender_0", R.layout.fragment_gender);
        LAYOUT_IDS.put("layout/fragment_language_0", R.layout.fragment_language);
        LAYOUT_IDS.put("layout/fragment_tall_0", R.layout.fragment_tall);
        LAYOUT_IDS.put("layout/glass_list_layout_0", R.layout.glass_list_layout);
        LAYOUT_IDS.put("layout/goal_steps_bottomsheet_0", R.layout.goal_steps_bottomsheet);
        LAYOUT_IDS.put("layout/header_tracker_0", R.layout.header_tracker);
        LAYOUT_IDS.put("layout/heartrate_disclaimer_bottomsheet_0", R.layout.heartrate_disclaimer_bottomsheet);
        LAYOUT_IDS.put("layout/instruction_layout_0", R.layout.instruction_layout);
        LAYOUT_IDS.put("layout/item_history_0", R.layout.item_history);
        LAYOUT_IDS.put("layout/main_step_layout_0", R.layout.main_step_layout);
        LAYOUT_IDS.put("layout/onboarding_activity_0", R.layout.onboarding_activity);
        LAYOUT_IDS.put("layout/permission_physical_0", R.layout.permission_physical);
        LAYOUT_IDS.put("layout/progress_dialog_0", R.layout.progress_dialog);
        LAYOUT_IDS.put("layout/settings_fragment_0", R.layout.settings_fragment);
        LAYOUT_IDS.put("layout/sharescreen_item_layout_0", R.layout.sharescreen_item_layout);
        LAYOUT_IDS.put("layout/splash_activity_0", R.layout.splash_activity);
        LAYOUT_IDS.put("layout/splash_screen_2_0", R.layout.splash_screen_2);
        LAYOUT_IDS.put("layout/splash_screen_firstopen_0", R.layout.splash_screen_firstopen);
        LAYOUT_IDS.put("layout/step_counter_graph_fragment_0", R.layout.step_counter_graph_fragment);
        LAYOUT_IDS.put("layout/step_goal_tracker_view_0", R.layout.step_goal_tracker_view);
        LAYOUT_IDS.put("layout/step_pause_dialong_layout_0", R.layout.step_pause_dialong_layout);
        LAYOUT_IDS.put("layout/water_add_bottomsheet_0", R.layout.water_add_bottomsheet);
        LAYOUT_IDS.put("layout/water_tracker_layout_0", R.layout.water_tracker_layout);
        LAYOUT_IDS.put("layout/water_tracker_settings_fragment_0", R.layout.water_tracker_settings_fragment);
        LAYOUT_IDS.put("layout/water_tracker_view_0", R.layout.water_tracker_view);
        LAYOUT_IDS.put("layout/weekly_tracker_view_0", R.layout.weekly_tracker_view);
        // Last key. A layout left out here would make getLayoutId return 0 for its tag, even
        // though getDataBinder accepts that same tag.
        LAYOUT_IDS.put("layout/widget_trial_0", R.layout.widget_trial);
    }

    /**
     * Reverses the tag check in getDataBinder: it maps a root tag to its R.layout id and returns 0
     * when nothing matches.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag short-circuits to 0; the lookup below would also give 0, since no null key is
        // stored.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/widget_trial_0" yields R.layout.widget_trial, while
        // "layout/widget_trial_1" or "widget_trial" yield 0, since keys must match exactly.
        Integer layoutId = LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * These layouts declare no variables, so only BR._all (0) has a name.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // Example: 0 gives "_all"; any other id, such as 1, gives null.
        return localId == 0 ? "_all" : null;
    }
}
