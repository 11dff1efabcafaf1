/*
 * Applies compat linear layout handling to the compat search view, whose class is looked up by
 * name.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class SearchViewHandler extends LinearLayoutCompatHandler {

    public final Class searchViewClass = WireframeUtils.classForName("androidx.appcompat.widget.SearchView");

    @Override
    public final Class getViewClass() {
        return searchViewClass;
    }

}
