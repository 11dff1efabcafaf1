/*
 * Turns a CardView's background into skeletons by drawing it onto a reused RecordingCanvas. If the
 * card's elevation reaches a density-scaled threshold, the skeletons are copied with shadow flags
 * before going to the output list. The canvas list is then cleared, so the next call starts empty.
 * The superclass is not called.
 */
package app.ui.snapshot;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import app.lifecycle.DisplayUtils;
import app.replay.wireframe.ShadowFlags;
import app.replay.wireframe.Skeleton;
import app.util2.WireframeUtils;

public class CardViewSnapshotter extends SimpleTargetBase {

    // Library Dependency: Android Support

    // Cards with at least this elevation get their skeletons marked with a shadow
    public static final float minElevation = 5.0f * DisplayUtils.density;
    public final RecordingCanvas recordingCanvas = new RecordingCanvas();
    public final Class cardViewClass = WireframeUtils.classForName("androidx.cardview.widget.CardView");

    @Override
    public Class getViewClass() {
        return this.cardViewClass;
    }

    @Override
    public final void addBackground(View view, ArrayList arrayList) {
        oa.o0_2.n(view, "view");

        if (!(view instanceof CardView)) {
            return;
        }

        CardView cardView = (CardView) view;
        Drawable background = cardView.getBackground();
        RecordingCanvas canvas = recordingCanvas;
        background.draw(canvas);

        Object elevationOrFailure = null;

        try {
            elevationOrFailure = cardView.getCardElevation();
        } catch (Throwable th) {
            elevationOrFailure = kotlin.ResultKt.createFailure(th);
        }

        Throwable exception = zd.h_2.a(elevationOrFailure);

        // If reading the elevation failed, it counts as 0, which puts the card below the
        // threshold.
        if (exception != null) {
            Float zero = 0.0f;
            elevationOrFailure = zero;
        }

        ArrayList result;
        // The threshold is 5 times DisplayUtils.density, read once at class initialization. At
        // density 2.0 it is 10 px: an elevation of 12 px gets shadowed copies, while 8 px passes
        // the skeletons through unchanged.
        boolean isElevationVisible = ((Number) (Object) elevationOrFailure).floatValue() >= minElevation;

        if (isElevationVisible) {
            // Copy Skeletons with Shadow Display
            ArrayList skeletons = canvas.getSkeletons();
            ArrayList copies = new ArrayList(skeletons.size());
            result = copies;

            for (Object obj : skeletons) {
                Skeleton copy = Skeleton.copy((Skeleton) obj, null, null, new ShadowFlags(2), false, 95);
                copies.add(copy);
            }
        } else {
            result = canvas.getSkeletons();
        }

        // Clearing must come after addAll. In the unshadowed case, result is the canvas's own
        // list, so clearing it first would copy nothing.
        arrayList.addAll(result);
        canvas.getSkeletons().clear();

    }

}
