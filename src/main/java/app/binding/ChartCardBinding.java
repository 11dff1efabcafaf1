package app.binding;

import android.view.View;

/**
 * Base for a chart card with ten views. Five TextView and three Button parameters are mixed among
 * the others, so a slot passed in the wrong position still compiles.
 */
public abstract class ChartCardBinding extends c1.e_2 {
    public final com.github.aachartmodel.aainfographics.aachartcreator.AAChartView chart;

    public final android.widget.TextView averageText;

    /**
     * Fixed at 0 in the static block and never reassigned.
     */
    public static final int DEFAULT_INDEX;

    public final android.widget.ImageView icon;

    public final android.widget.Button monthButton;

    public final android.widget.TextView stepsLabel;

    public final android.widget.TextView subtitle;

    public final android.widget.TextView title;

    public final android.widget.TextView valueText;

    public final android.widget.Button weekButton;

    public final android.widget.Button yearButton;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Parameter order differs from field order: weekButton comes before averageText, and
     * monthButton and yearButton come last.
     */
    public ChartCardBinding(Object bindingComponent, View root,android.widget.TextView title,android.widget.TextView subtitle,com.github.aachartmodel.aainfographics.aachartcreator.AAChartView chart,android.widget.ImageView icon,android.widget.TextView stepsLabel,android.widget.TextView valueText,android.widget.Button weekButton,android.widget.TextView averageText,android.widget.Button monthButton,android.widget.Button yearButton) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.subtitle = subtitle;
        this.chart = chart;
        this.icon = icon;
        this.stepsLabel = stepsLabel;
        this.valueText = valueText;
        this.weekButton = weekButton;
        this.averageText = averageText;
        this.monthButton = monthButton;
        this.yearButton = yearButton;
    }
}
