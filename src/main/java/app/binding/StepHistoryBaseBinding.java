package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class StepHistoryBaseBinding extends c1.e_2 {
    public static final int DEFAULT_FLAGS = 0;

    public StepHistoryBaseBinding(Object bindingComponent, View root, TextView dayHistory,
                                  TextView dateHistory, TextView stepsHistory,
                                  TextView timeHistory, View stepsHistoryView) {
        // Passes the literal 0, the same value as DEFAULT_FLAGS, so changing the constant alone
        // does not change this call.
        super(bindingComponent, root, 0);
        this.dayText = dayHistory;
        this.dateText = dateHistory;
        this.stepCountText = stepsHistory;
        this.stepTimeText = timeHistory;
        this.stepsHistoryView = stepsHistoryView;
    }

    public final TextView dayText, dateText, stepCountText, stepTimeText;
    public final View stepsHistoryView;
}
