package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import oa.o0_2;

import app.service.PlaybackTask;

import stepup.walkingapp.pedometer.steptracker.R;

import kotlin.Lazy;

/**
 * One day column. The row layout must provide txtDay, progressDay and star, or the casts here
 * fail.
 */
public final class DayProgressViewHolder extends RecyclerView.ViewHolder {
    public final TextView dayText;
    public final Lazy<Integer> textColor;
    public final ProgressBar progressBar;
    public final ImageView starIcon;

    public DayProgressViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.txtDay);
        o0_2.m(findViewById, "findViewById(...)");
        this.dayText = (TextView) findViewById;
        View progressView = view.findViewById(R.id.progressDay);
        o0_2.m(progressView, "findViewById(...)");
        this.progressBar = (ProgressBar) progressView;
        View starView = view.findViewById(R.id.star);
        o0_2.m(starView, "findViewById(...)");
        this.starIcon = (ImageView) starView;
        // Its value is used as the day label color for the entry that matches today.
        this.textColor = o0_2.K(new PlaybackTask(9, this, view));
    }
}
