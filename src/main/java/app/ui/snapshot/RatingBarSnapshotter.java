/*
 * Builds a rating bar's skeletons from its background and its progress drawable, shifted by the
 * padding into view coordinates. It replaces the seek-bar logic instead of extending it:
 * super.addBackground is never called, so no thumb tile appears. Classification and accessibility
 * role still come from AbsSeekBarSnapshotter's final methods.
 */
package app.ui.snapshot;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RatingBar;

import java.util.ArrayList;

import app.replay.wireframe.Skeleton;
import app.util2.WireframeUtils;

public class RatingBarSnapshotter extends AbsSeekBarSnapshotter {

    // Android Framework Widget

    public final Class ratingBarClass = RatingBar.class;

    @Override
    public Class getViewClass() {
        return ratingBarClass;
    }

    @Override
    public final void addBackground(View view, ArrayList skeletons) {
        oa.o0_2.n(view, "view");

        Drawable background = view.getBackground();
        // The background goes in before the type check, so a non-RatingBar view still contributes
        // its background tile.
        WireframeUtils.addIfNotNull(skeletons, background != null ? DrawableBounds.createTile(background, null) : null);

        if (!(view instanceof RatingBar)) {
            return;
        }

        RatingBar ratingBar = (RatingBar) view;
        Drawable lineBackground = ratingBar.getProgressDrawable();
        Skeleton skeleton = lineBackground != null ? DrawableBounds.createTile(lineBackground, null) : null;

        if (skeleton != null) {
            skeleton.bounds.offset(ratingBar.getPaddingLeft(), ratingBar.getPaddingTop());
            WireframeUtils.addIfNotNull(skeletons, skeleton);
        }
    }
}
