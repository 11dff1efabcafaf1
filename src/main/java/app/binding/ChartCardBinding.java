/*
 * Base for the steps chart screen binding. It holds the chart, its summary TextViews, an icon and
 * week, month and year buttons as final fields, each set once by a subclass. inflate() builds
 * fragment_exercise_graph through ViewDataBinding's inflateInternal with the default binding
 * component. DEFAULT_INDEX is a constant zero set in the static block.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import stepup.walkingapp.pedometer.steptracker.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ChartCardBinding extends ViewDataBinding {
    public final com.github.aachartmodel.aainfographics.aachartcreator.AAChartView chart;

    public final android.widget.TextView averageText;

    public static final int DEFAULT_INDEX;

    public final android.widget.ImageView icon;

    public final android.widget.Button monthButton;

    public final android.widget.TextView stepsLabel;

    public final android.widget.TextView subtitle;

    public final android.widget.TextView valueText;

    public final android.widget.TextView highestText;

    public final android.widget.Button weekButton;

    public final android.widget.Button yearButton;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Parameter order differs from field order: monthButton comes before averageText, and
     * weekButton and yearButton come last.
     */
    public ChartCardBinding(Object bindingComponent, View root,android.widget.TextView valueText,android.widget.TextView subtitle,com.github.aachartmodel.aainfographics.aachartcreator.AAChartView chart,android.widget.ImageView icon,android.widget.TextView stepsLabel,android.widget.TextView highestText,android.widget.Button monthButton,android.widget.TextView averageText,android.widget.Button weekButton,android.widget.Button yearButton) {
        // Zero observed local fields are reserved, so no field change reaches this binding.
        super(bindingComponent, root, 0);
        this.valueText = valueText;
        this.subtitle = subtitle;
        this.chart = chart;
        this.icon = icon;
        this.stepsLabel = stepsLabel;
        this.highestText = highestText;
        this.weekButton = weekButton;
        this.averageText = averageText;
        this.monthButton = monthButton;
        this.yearButton = yearButton;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root. With false, root only
     * supplies layout parameters, as with LayoutInflater.
     */
    public static ChartCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_exercise_graph, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
