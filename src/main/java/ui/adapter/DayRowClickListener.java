package ui.adapter;

import android.view.View;

/** A day of the dashboard's week row: hands the tap to the adapter's listener. */
public final class DayRowClickListener implements View.OnClickListener {
    public final DailyStepsAdapter adapter;

    public DayRowClickListener(DailyStepsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onStepsRvClick();
    }
}
