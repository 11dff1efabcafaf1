/*
 * Measures the area a drawable paints and turns it into a wireframe tile. computeBounds walks
 * wrapper drawables down to their leaves and reads bounds directly from clip and vector drawables.
 * For anything else it draws into one shared recording canvas and gathers the bounds of the
 * recorded skeletons. createTile samples colors over those bounds and builds a tile only if some
 * sample is visible enough, and isTransparent reuses that same test. Calls that reach the recorder
 * must not overlap, because they share its skeleton list.
 */
package app.ui.snapshot;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import java.util.ArrayList;

import app.lifecycle.ColorGrid;
import app.replay.wireframe.ShadowFlags;
import app.replay.wireframe.Skeleton;
import app.util2.WireframeUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Utilities for measuring [Drawable]s and turning them into wireframe tiles.
 */
public abstract class DrawableBounds {

    /**
     * Shared by every fallback measurement; its skeleton list is cleared after each use so that
     * results do not carry over.
     */
    public static final RecordingCanvas recorder = new RecordingCanvas();

    /**
     * Compared by exact class, so subclasses of these drawables take the recording path instead.
     */
    public static final Class animatedVectorClass = WireframeUtils.classForName("android.graphics.drawable.AnimatedVectorDrawable");

    public static final Class vectorDrawableClass = WireframeUtils.classForName("android.graphics.drawable.VectorDrawable");

    public static final Rect computeBounds(Drawable d) {
        // Starts empty, and Rect.union ignores empty rects, so a drawable with no measurable part
        // yields an empty rect.
        Rect b = new Rect();
        if (d instanceof LayerDrawable) {
            LayerDrawable ld = (LayerDrawable) d;
            int count = ld.getNumberOfLayers();
            for (int i = 0; i < count; i++) {
                // Layers with the mask id are skipped, so they never widen the result.
                if (ld.getId(i) == android.R.id.mask) continue;
                Drawable layer = ld.getDrawable(i);
                if (layer != null) {
                    // Recursion handles nested wrappers; for example, layers bounded (0,0,10,10)
                    // and (5,5,20,20) give (0,0,20,20).
                    b.union(computeBounds(layer));
                }
            }
        } else if (d instanceof InsetDrawable) {
            Drawable drawable = ((InsetDrawable) d).getDrawable();
            if (drawable != null) b.union(computeBounds(drawable));
        } else if (d instanceof DrawableContainer) {
            // Only the currently selected child counts, so a state list is measured for the state
            // it shows now.
            Drawable drawable = ((DrawableContainer) d).getCurrent();
            if (drawable != null) b.union(computeBounds(drawable));
        } else if (d instanceof ClipDrawable || Intrinsics.areEqual(d.getClass(), animatedVectorClass) || Intrinsics.areEqual(d.getClass(), vectorDrawableClass)) {
            // These take their set bounds as they are, without drawing; set, not union, replaces
            // the empty start.
            b.set(d.getBounds());
        } else {
            // Draw into the recording canvas and collect the bounds of what was drawn.
            SkeletonBoundsCollector collector = new SkeletonBoundsCollector(b);
            RecordingCanvas canvas = recorder;
            // The state saved before drawing is restored right after it, before the skeletons are
            // read.
            int saved = canvas.saveState();
            d.draw(canvas);
            canvas.restoreState(saved);

            // The collector was built around b, so it is what fills the returned rect.
            for(Skeleton skeleton : canvas.getSkeletons()){
                collector.invoke(skeleton);
            }
            // Cleared so the next fallback call does not count this drawable's skeletons.
            canvas.getSkeletons().clear();
        }
        return b;

    }

    /**
     * Returns null when nothing visible enough is drawn; otherwise returns a tile carrying the
     * sampled grid, the local bounds and the given shadow flags, which may be null.
     */
    public static final Skeleton createTile(Drawable drawable, ShadowFlags shadow) {
        Rect localB = computeBounds(drawable);
        ColorGrid grid = DrawableSnapshot.sampleColor(drawable, localB);
        // A tile is only made when some sampled color is visible enough.
        boolean visible = false;
        for (int element : grid.colors) {
            // Alpha runs from 0 to 255, and a sample needs at least 22 to count, so a drawable at
            // alpha 20 everywhere gives no tile.
            if (Color.alpha(element) > 21) {
                visible = true;
                break;
            }
        }
        // The last argument is true only for a ColorDrawable whose sampled grid is opaque; a
        // semi-transparent ColorDrawable still gets a tile, but with false.
        return visible ? new Skeleton(1, grid, 0, localB, null, shadow, drawable instanceof ColorDrawable && grid.isOpaque()) : null;
    }

    /**
     * True when the drawable gives no tile, that is when nothing it draws is visible enough.
     */
    public static final boolean isTransparent(Drawable drawable) {
        // Does the full work of a tile, measuring and sampling, only to test the result for null.
        return createTile(drawable, null) == null;
    }

    public static final boolean isStatic(Drawable drawable) {
        // Only animated vector and animated state list drawables count as non-static; every other
        // type, null included, gives true.
        return ((drawable instanceof AnimatedVectorDrawable) || (drawable instanceof AnimatedStateListDrawable)) ? false : true;
    }
}
