/*
 * Adds a seek bar's thumb as one more skeleton after whatever ProgressBarType.addBackground
 * contributes, shifted into view coordinates. Non-AbsSeekBar views get only the inherited tiles.
 * Every view is classified as 1 and gets no accessibility role.
 */
package app.ui.snapshot;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsSeekBar;

import java.util.ArrayList;

import app.replay.wireframe.WireframeType;
import app.replay.wireframe.Skeleton;
import app.util2.WireframeUtils;

public class AbsSeekBarSnapshotter extends ProgressBarType {

    // Android Framework Widget

    public final Class seekBarClass = AbsSeekBar.class;

    @Override
    public Class getViewClass() {
        return seekBarClass;
    }

    @Override
    public void addBackground(View view, ArrayList arrayList) {
        oa.o0_2.n(view, "view");
        super.addBackground(view, arrayList);

        if (!(view instanceof AbsSeekBar)) {
            return;
        }

        AbsSeekBar seekBar = (AbsSeekBar) view;
        Object thumb = null;

        try {
            // Any throwable from getThumb becomes a result object instead of propagating, and the
            // check below drops it.
            thumb = seekBar.getThumb();
        } catch (Throwable th) {
            thumb = ra.c_2.I(th);
        }

        // A failed getThumb() yields no thumb
        Drawable thumbDrawable = thumb instanceof zd.g_2 ? null : (Drawable) thumb;
        Skeleton skeleton = thumbDrawable != null ? DrawableBounds.createTile(thumbDrawable, null) : null;

        if (skeleton != null && skeleton.bounds != null) {
            // AbsSeekBar draws its thumb with the canvas translated by (paddingLeft - thumbOffset,
            // paddingTop), so the same shift maps the thumb bounds into view space. For example,
            // padding 16/4 with thumb offset 10 moves the thumb by (6, 4).
            skeleton.bounds.offset(seekBar.getPaddingLeft() - seekBar.getThumbOffset(), seekBar.getPaddingTop());
        }

        WireframeUtils.addIfNotNull(arrayList, skeleton);
    }

    @Override
    public final int classifyView(View view) {
        oa.o0_2.n(view, "view");
        return 1;
    }

    @Override
    public final WireframeType getAccessibilityRole(View view) {
        oa.o0_2.n(view, "view");
        return null;
    }
}
