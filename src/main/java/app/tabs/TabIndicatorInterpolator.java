package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves a TabLayout's selection indicator between tabs (Material's package-private class of this name).
 */
public abstract class TabIndicatorInterpolator {

    /**
     * The indicator's bounds under a tab: the tab view's horizontal extent, empty for no view.
     */
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    public abstract void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float offset, Drawable indicator);
}
