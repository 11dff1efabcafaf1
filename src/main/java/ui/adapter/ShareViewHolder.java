/*
 * Holds an AbstractScreenshotBinding bound once to a share row, whose thumbnail MixedItemAdapter
 * sets for each ShareItem.
 */
package ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractScreenshotBinding;

public final class ShareViewHolder extends RecyclerView.ViewHolder {
    public final AbstractScreenshotBinding binding;

    public ShareViewHolder(View view) {
        super(view);
        this.binding = AbstractScreenshotBinding.bind(view);
    }
}
