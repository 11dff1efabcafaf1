package ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.p_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oa.o0_2;

import app.util.helpers.CommonUtils;

import prefs.AppPrefs;

import app.model.ChartEntry;
import app.model.ChartSample;

import stepup.walkingapp.pedometer.steptracker.R;

import androidx.core.content.ContextCompat;

public final class DailyStepsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List items;
    public final StepsRowClickListener listener;

    public DailyStepsAdapter(FragmentActivity activity, List list, StepsRowClickListener stepsRowClickListener) {
        o0_2.n(stepsRowClickListener, "onStepsRvClickListener");
        this.context = activity;
        this.items = list;
        this.listener = stepsRowClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any failure, including a malformed date, is rethrown unchecked rather than swallowed.
        try {
            DayProgressViewHolder viewHolder = (DayProgressViewHolder) holder;
            ChartEntry chartEntry = (ChartEntry) this.items.get(position);
            o0_2.n(chartEntry, "item");
            Context context = this.context;
            o0_2.n(context, "context");
            // Today's date string, checked against chartEntry.date below to pick the label color.
            String now = new Date().toString();
            o0_2.m(now, "toString(...)");
            String format = CommonUtils.formatFullDateShort(now);
            int totalSteps = 0;
            // The day total is the sum of all sample steps. An empty sample list gives 0 and an
            // empty bar.
            for (ChartSample sample : (List<ChartSample>) chartEntry.samples) {
                totalSteps += sample.steps;
            }
            String date = chartEntry.date;
            String dateString = date.toString();
            o0_2.n(dateString, "dateString");
            Locale locale;
            // chartEntry.date must follow "EEE MMM dd yyyy" with English names; otherwise parse
            // throws ParseException.
            Date parse = new SimpleDateFormat("EEE MMM dd yyyy", locale = Locale.ENGLISH).parse(dateString);
            String dayName = new SimpleDateFormat("EEE", locale).format(parse);
            o0_2.m(dayName, "format(...)");
            // Only the first letter of the English day name is shown, so "Tue" becomes "T".
            String substring = dayName.substring(0, 1);
            o0_2.m(substring, "substring(...)");
            TextView dayText = viewHolder.dayText;
            dayText.setText(substring);
            SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
            // Preferences must be set up before any row is bound; otherwise binding throws here.
            if (sharedPreferences == null) {
                o0_2.a0("sharedPreferences");
                throw null;
            }
            // The goal defaults to 6000 steps when none is stored and becomes the bar's maximum.
            int target = sharedPreferences.getInt("STEPSTARGET", 6000);
            ProgressBar progressBar = viewHolder.progressBar;
            progressBar.setMax(target);
            progressBar.setProgress(totalSteps);
            dayText.setTextColor(o0_2.b(date, format) ? ((Number) viewHolder.textColor.getValue()).intValue() : ContextCompat.getColor(context, R.color.light_black_565860));
            int max = progressBar.getMax();
            ImageView starIcon = viewHolder.starIcon;
            // The star shows once the total reaches the goal, for example 6000 of 6000.
            if (totalSteps >= max) {
                CommonUtils.show(starIcon);
            } else {
                CommonUtils.hide(starIcon);
            }
            p_2 clickListener = new p_2(this, 5);
            viewHolder.itemView.setOnClickListener(clickListener);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        o0_2.n(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.steps_daily_progress_row, recyclerView, false);
        // Each column is one eighth of the screen width, so 1080 px gives 135 px and seven days
        // fit.
        inflate.getLayoutParams().width = recyclerView.getContext().getResources().getDisplayMetrics().widthPixels / 8;
        return new DayProgressViewHolder(inflate);
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
