package app.ui.snapshot;

import app.util2.AppUtils;

/**
 * Handler for the framework DropDownListView of popups (looked up by name): a ListView.
 */
public class DropDownListViewType extends ListViewType {
    public final Class viewClass = AppUtils.classForName("android.widget.DropDownListView");

    @Override
    public Class getViewClass() {
        return viewClass;
    }
}
