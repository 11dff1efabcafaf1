/*
 * Holds a StepHistoryBaseBinding bound once to a history row, whose text fields MixedItemAdapter
 * fills for each HistoryItem.
 */
package ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StepHistoryBaseBinding;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final StepHistoryBaseBinding binding;

    public HistoryViewHolder(View view) {
        super(view);
        this.binding = StepHistoryBaseBinding.bind(view);
    }
}
