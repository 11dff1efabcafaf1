/*
 * Adds a framework Switch's track and thumb drawables as skeletons after whatever
 * CompoundButtonHandler produces for the view.
 */
package app.ui.snapshot;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Switch;

import java.util.ArrayList;

import app.util2.WireframeUtils;

public final class SwitchSnapshotter extends CompoundButtonHandler {

    // Android Framework Widget

    @Override
    public final Class getViewClass() {
        return Switch.class;
    }

    @Override
    public final void addBackground(View view, ArrayList skeletons) {
        oa.o0_2.n(view, "view");

        super.addBackground(view, skeletons);

        if (!(view instanceof Switch)) {
            return;
        }

        Switch switchView = (Switch) view;
        Drawable track = switchView.getTrackDrawable();
        // The track tile goes in before the thumb tile, and the list keeps that order. Each
        // drawable's bounds are used as reported, with no padding offset, and a null drawable adds
        // nothing.
        WireframeUtils.addIfNotNull(skeletons, track != null ? DrawableBounds.createTile(track, null) : null);

        Drawable thumb = switchView.getThumbDrawable();
        WireframeUtils.addIfNotNull(skeletons, thumb != null ? DrawableBounds.createTile(thumb, null) : null);
    }
}
