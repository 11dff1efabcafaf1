package app.tabs;

import com.google.android.material.tabs.b_2;

/**
 * Listener for tab selection events.
 */
public interface TabSelectionListener {

    /**
     * Invoked when Tab selected.
     *
     * @param tab the tab that was selected.
     */
    void onTabSelected(b_2 tab);


    /**
     * Invoked when Tab unselected.
     *
     * @param tab the tab that was unselected.
     */
    void onTabUnselected(b_2 tab);

    /**
     * Invoked when Tab reselected.
     *
     * @param tab the tab that was reselected.
     */
    void onTabReselected(b_2 tab);
}
