package ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.f1_2;

import app.binding.AbstractScreenshotBinding;

import stepup.walkingapp.pedometer.steptracker.R;

import app.binding.BindingDefaults;

public final class ShareViewHolder extends f1_2 {
    public final AbstractScreenshotBinding binding;

    public ShareViewHolder(View view) {
        super(view);
        int version = AbstractScreenshotBinding.bindingVersion;
        // Binds against sharescreen_item_layout, the layout MixedItemAdapter inflates for any view
        // type other than 0.
        this.binding = (AbstractScreenshotBinding) BindingDefaults.bind(view, R.layout.sharescreen_item_layout);
    }
}
