/*
 * Handles the framework ScrollView through SimpleTargetBase, referencing the class directly rather
 * than looking it up by name.
 */
package app.ui.snapshot;

import android.widget.ScrollView;

public final class ScrollViewTarget extends SimpleTargetBase {

    // Android Framework Widget

    @Override
    public final Class getViewClass() {
        return ScrollView.class;
    }
}
