/*
 * Abstract binding for the step_counter_graph_fragment layout. It exposes the chart, the week,
 * month and year buttons, the stat texts, the history list, the back button and an included
 * tracker binding as public final fields. inflate creates the layout through the data binding
 * library, and ExerciseTrackerBindingImpl maps its 23 slots into this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class ExerciseTrackerBinding2 extends ViewDataBinding {
    public static final int sDefaultVariant;
    public final TextView averageStepsPerDayText;
    public final AAChartView aaGraph;
    public final ImageView backButton;
    public final TextView dateText;
    public final TextView highestStepsText;
    public final RecyclerView historyRecycler;
    /**
     * This field holds a nested binding rather than a view. ExerciseTrackerBindingImpl forwards
     * its rebinds and pending state.
     */
    public final TrackerStatsBindingBase trackerView;
    public final TextView kcalGraph;
    public final TextView kmGraph;
    public final Button monthButton;
    public final TextView stepsGraph;
    public final TextView timeGraph;
    public final TextView totalStepsText;
    public final Button weekButton;
    public final Button yearButton;

    static {
        sDefaultVariant = 0;
    }

    public ExerciseTrackerBinding2(final Object obj, final View view, final TextView averageStepsPerDayText, final AAChartView aaGraph, final ImageView backButton, final TextView dateText, final TextView highestStepsText, final RecyclerView historyRecycler, final TrackerStatsBindingBase trackerView, final TextView kcalGraph, final TextView kmGraph, final Button monthButton, final TextView stepsGraph, final TextView timeGraph, final TextView totalStepsText, final Button weekButton, final Button yearButton) {
        // 1 is the local field count, the single slot used by the included tracker binding.
        super(obj, view, 1);
        this.averageStepsPerDayText = averageStepsPerDayText;
        this.aaGraph = aaGraph;
        this.backButton = backButton;
        this.dateText = dateText;
        this.highestStepsText = highestStepsText;
        this.historyRecycler = historyRecycler;
        this.trackerView = trackerView;
        this.kcalGraph = kcalGraph;
        this.kmGraph = kmGraph;
        this.monthButton = monthButton;
        this.stepsGraph = stepsGraph;
        this.timeGraph = timeGraph;
        this.totalStepsText = totalStepsText;
        this.weekButton = weekButton;
        this.yearButton = yearButton;
    }

    /**
     * Inflates step_counter_graph_fragment with the default binding component and returns it typed
     * as this class; attachToRoot decides whether the view joins root.
     */
    public static ExerciseTrackerBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.step_counter_graph_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
