package app.ui.snapshot;

import app.util2.WireframeUtils;

/**
 * Handler for the framework DropDownListView of popups (looked up by name): a ListView.
 */
public class DropDownListViewType extends ListViewType {
    public final Class viewClass = WireframeUtils.classForName("android.widget.DropDownListView");

    @Override
    public Class getViewClass() {
        return viewClass;
    }
}
