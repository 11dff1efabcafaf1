/*
 * Maps the compat dialog title with the inherited text handling, resolving its class by name per
 * instance.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class DialogTitleHandler extends AppCompatTextViewTarget {

    public final Class dialogTitleClass = WireframeUtils.classForName("androidx.appcompat.widget.DialogTitle");

    @Override
    public final Class getViewClass() {
        return dialogTitleClass;
    }

}
