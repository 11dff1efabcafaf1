package ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.f1_2;

import app.binding.StepHistoryBaseBinding;

import stepup.walkingapp.pedometer.steptracker.R;

import app.binding.BindingDefaults;

public final class HistoryViewHolder extends f1_2 {
    public final StepHistoryBaseBinding binding;

    public HistoryViewHolder(View view) {
        super(view);
        int version = StepHistoryBaseBinding.bindingVersion;
        // Binds against item_history, the layout MixedItemAdapter inflates for view type 0.
        this.binding = (StepHistoryBaseBinding) BindingDefaults.bind(view, R.layout.item_history);
    }
}
