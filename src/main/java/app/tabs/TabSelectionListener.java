package app.tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Listener for tab selection events.
 */
public interface TabSelectionListener {

    /**
     * Invoked when Tab selected.
     *
     * @param tab the tab that was selected.
     */
    void onTabSelected(TabLayout.Tab tab);


    /**
     * Invoked when Tab unselected.
     *
     * @param tab the tab that was unselected.
     */
    void onTabUnselected(TabLayout.Tab tab);

    /**
     * Invoked when Tab reselected.
     *
     * @param tab the tab that was reselected.
     */
    void onTabReselected(TabLayout.Tab tab);
}
