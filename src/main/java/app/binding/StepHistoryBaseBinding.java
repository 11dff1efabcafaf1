/*
 * Abstract binding base for the item_history layout. It keeps four text views and one plain view
 * given by its subclass, and bind() wraps an already inflated item view in a binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import stepup.walkingapp.pedometer.steptracker.R;

public abstract class StepHistoryBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public StepHistoryBaseBinding(Object bindingComponent, View root, TextView dayHistory,
                                  TextView dateHistory, TextView stepsHistory,
                                  TextView timeHistory, View stepsHistoryView) {
        super(bindingComponent, root, 0);
        // Parameter and field names are crossed: dayHistory is stored in dateHistory, and
        // dateHistory in dayHistory. StepHistoryBinding passes the date_history view first, so
        // dateHistory ends up holding date_history.
        this.dateHistory = dayHistory;
        this.dayHistory = dateHistory;
        this.stepCountNumberK = stepsHistory;
        this.stepTimeNumber = timeHistory;
        this.stepsHistoryView = stepsHistoryView;
    }

    public final TextView dateHistory, dayHistory, stepCountNumberK, stepTimeNumber;
    public final View stepsHistoryView;

    public static StepHistoryBaseBinding bind(View view) {
        return (StepHistoryBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_history);
    }
}
