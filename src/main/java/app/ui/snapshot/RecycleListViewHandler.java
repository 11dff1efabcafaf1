/*
 * Applies list view handling to the alert dialog's nested recycle list view, named with a $
 * because it is an inner class.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class RecycleListViewHandler extends ListViewType {

    public final Class recycleListViewClass = WireframeUtils.classForName("androidx.appcompat.app.AlertController$RecycleListView");

    @Override
    public final Class getViewClass() {
        return recycleListViewClass;
    }

}
