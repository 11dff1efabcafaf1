package app.binding;

import android.view.View;

/**
 * Unlike the other bases here, it passes 5 rather than 0 to the superclass.
 */
public abstract class ScreenBaseBinding extends c1.e_2 {
    public final app.binding.AbstractIconTextBinding bmi;

    public final android.widget.LinearLayout container;

    public static final int DEFAULT_INDEX;

    public final androidx.constraintlayout.widget.ConstraintLayout exercise;

    public final app.binding.TextRowBinding includeLayout1;

    public final app.binding.AbstractIconTextBinding report;

    public final app.binding.AbstractIconTextBinding settings;

    public final app.binding.WeightRowBinding weight;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Bmi, report and settings share one type, so mixing them up still compiles. The order is bmi,
     * exercise, container, report, settings.
     */
    public ScreenBaseBinding(Object bindingComponent, View root,app.binding.TextRowBinding includeLayout1,app.binding.AbstractIconTextBinding bmi,androidx.constraintlayout.widget.ConstraintLayout exercise,android.widget.LinearLayout container,app.binding.AbstractIconTextBinding report,app.binding.AbstractIconTextBinding settings,app.binding.WeightRowBinding weight) {
        super(bindingComponent, root, 5);
        this.includeLayout1 = includeLayout1;
        this.bmi = bmi;
        this.exercise = exercise;
        this.container = container;
        this.report = report;
        this.settings = settings;
        this.weight = weight;
    }
}
