/*
 * Serves one of two kinds of list, chosen by the viewType given to the constructor: 0 binds
 * HistoryItem entries into history rows, and any other value binds ShareItem images into share
 * thumbnails. Because every branch reads that field, the viewType that RecyclerView passes to
 * onCreateViewHolder is not consulted, and one adapter never shows both kinds.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.StepHistoryBaseBinding;

import oa.o0_2;

import app.model.HistoryItem;
import app.model.ShareItem;

import stepup.walkingapp.pedometer.steptracker.R;

public final class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must hold only HistoryItem objects when viewType is 0 and only ShareItem objects otherwise,
     * or the casts in onBindViewHolder fail with a ClassCastException.
     */
    public final List items;
    public final int viewType;

    public MixedItemAdapter(int viewType, List items) {
        this.viewType = viewType;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                // Title, subtitle, value and note go into the day, date, step count and step time
                // fields, in that order.
                HistoryItem historyItem = (HistoryItem) this.items.get(position);
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                StepHistoryBaseBinding binding = historyViewHolder.binding;
                binding.dayHistory.setText(historyItem.title);
                binding.dateHistory.setText(historyItem.subtitle);
                binding.stepCountNumberK.setText(historyItem.value);
                binding.stepTimeNumber.setText(historyItem.note);
                return;
            // Share rows set only the thumbnail's image, from the item's imageRes resource id.
            default:
                ((ShareViewHolder) holder).binding.thumbnail.setImageResource(((ShareItem) this.items.get(position)).imageRes);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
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
