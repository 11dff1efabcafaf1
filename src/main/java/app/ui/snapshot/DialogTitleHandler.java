package app.ui.snapshot;

import app.util2.AppUtils;

public final class DialogTitleHandler extends AppCompatTextViewTarget {

    /**
     * Resolved by name once per instance, when the handler is constructed.
     */
    public final Class dialogTitleClass = AppUtils.classForName("androidx.appcompat.widget.DialogTitle");

    @Override
    public final Class getViewClass() {
        return dialogTitleClass;
    }

}
