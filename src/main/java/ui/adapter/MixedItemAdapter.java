package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f0_2;
import androidx.recyclerview.widget.f1_2;

import java.util.List;

import app.binding.StepHistoryBaseBinding;

import oa.o0_2;

import app.model.HistoryItem;
import app.model.ShareItem;

import stepup.walkingapp.pedometer.steptracker.R;

/**
 * One adapter for two row kinds, fixed at construction: viewType 0 shows HistoryItem rows, any
 * other value shows ShareItem images.
 */
public final class MixedItemAdapter extends f0_2 {
    public final List items;
    public final int viewType;

    public MixedItemAdapter(int viewType, List items) {
        this.viewType = viewType;
        this.items = items;
    }

    @Override
    public final int a() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void c(f1_2 holder, int position) {
        // Both the item and the holder are cast by viewType, so the list contents must match it or
        // binding throws ClassCastException.
        switch (this.viewType) {
            case 0:
                HistoryItem historyItem = (HistoryItem) this.items.get(position);
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                StepHistoryBaseBinding binding = historyViewHolder.binding;
                binding.titleText.setText(historyItem.title);
                binding.subtitleText.setText(historyItem.subtitle);
                binding.valueText.setText(historyItem.value);
                binding.noteText.setText(historyItem.note);
                return;
            default:
                ((ShareViewHolder) holder).binding.imageView.setImageResource(((ShareItem) this.items.get(position)).imageRes);
                return;
        }
    }

    @Override
    public final f1_2 d(RecyclerView recyclerView) {
        // Each inflated layout must be the one its holder's constructor binds against.
        switch (this.viewType) {
            case 0:
                o0_2.n(recyclerView, "parent");
                View historyView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_history, recyclerView, false);
                o0_2.k(historyView);
                return new HistoryViewHolder(historyView);
            default:
                o0_2.n(recyclerView, "parent");
                View shareView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.sharescreen_item_layout, recyclerView, false);
                o0_2.k(shareView);
                return new ShareViewHolder(shareView);
        }
    }
}
