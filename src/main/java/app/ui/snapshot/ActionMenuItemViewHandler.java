/*
 * Reuses the inherited text-view handling for action menu item views, whose class is looked up by
 * name once per handler instance.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class ActionMenuItemViewHandler extends AppCompatTextViewTarget {

    public final Class actionMenuItemViewClass = WireframeUtils.classForName("androidx.appcompat.view.menu.ActionMenuItemView");

    @Override
    public final Class getViewClass() {
        return actionMenuItemViewClass;
    }


}
