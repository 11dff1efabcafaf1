package app.ui.snapshot;

import app.util2.AppUtils;

public final class ActionMenuItemViewHandler extends AppCompatTextViewTarget {

    /**
     * Resolved by name once per instance, when the handler is constructed.
     */
    public final Class actionMenuItemViewClass = AppUtils.classForName("androidx.appcompat.view.menu.ActionMenuItemView");

    @Override
    public final Class getViewClass() {
        return actionMenuItemViewClass;
    }


}
