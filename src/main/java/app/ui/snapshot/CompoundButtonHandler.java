/*
 * Extends button mapping so that the indicator drawable of a CompoundButton is captured as a tile
 * of its own, after the background tile.
 */
package app.ui.snapshot;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;

import app.replay.wireframe.ShadowFlags;
import app.util2.WireframeUtils;
import app.support.FieldAccess;
import kotlin.jvm.internal.Intrinsics;

public class CompoundButtonHandler extends ButtonHandler {

    @Override
    public Class getViewClass() {
        return CompoundButton.class;
    }

    @Override
    public void addBackground(View view, ArrayList views) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The background goes in first, so the indicator tile follows it in the list.
        super.addBackground(view, views);

        // Views of any other type get only the inherited background.
        if (!(view instanceof CompoundButton)) return;
        Drawable drawable = ((CompoundButton) view).getButtonDrawable();
        if (drawable == null) {
            // Fall back to the private field when the getter returns nothing.
            drawable = (Drawable) FieldAccess.getFieldValue((view), "mButtonDrawable");
        }
        // A null drawable is passed on as null and is never tiled; createTile also gives null when
        // no sampled color has an alpha above 21.
        WireframeUtils.addIfNotNull(views, drawable == null ? null : DrawableBounds.createTile(drawable, (ShadowFlags) null));

    }

}
