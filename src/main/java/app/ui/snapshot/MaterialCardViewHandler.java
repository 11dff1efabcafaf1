/*
 * Reuses the card view snapshot handling for the material card view, but drops any extra views the
 * parent would add.
 */
package app.ui.snapshot;

import android.view.View;

import java.util.ArrayList;

import app.util2.WireframeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MaterialCardViewHandler extends CardViewSnapshotter {

    public final Class materialCardViewClass = WireframeUtils.classForName("com.google.android.material.card.MaterialCardView");

    /**
     * Adds no extra views; the inherited behaviour is not called.
     */
    @Override
    public final void addExtraViews(View view, ArrayList extras) {
        // Only the null check runs; extras is left exactly as it was passed in.
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final Class getViewClass() {
        return materialCardViewClass;
    }
}
