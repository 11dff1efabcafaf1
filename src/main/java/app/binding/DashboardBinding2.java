/*
 * Binds the dashboard layout. mapBindings fills eight slots (index 0 plus the seven ids in
 * viewIdMap), and the constructor passes five of them to MainNavBaseBinding by position. The
 * fragment container and the play button are cast only to check their types. After that only a
 * dirty counter changes: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import stepup.walkingapp.pedometer.steptracker.R;

public final class DashboardBinding2 extends MainNavBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public DashboardBinding2(View view) {
        this(view, mapBindings(null, view, 8, null, viewIdMap));
    }

    private DashboardBinding2(View view, Object[] bindings) {
        // Bound by position: index 7 (ad_frame) becomes adFrame, and index 5
        // (bottom_navigation_bar_x) becomes bottomNavigationBarX.
        super(null, view, (FrameLayout) bindings[7], (LinearLayout) bindings[2],
                (BottomNavigationView) bindings[5], (ImageButton) bindings[3], (ImageButton) bindings[4]);
        // -1 has every bit set. The invalidateAll() call below replaces it with 1.
        this.dirtyFlags = -1;
        // The casts only check the view types; the views are not kept.
        FragmentContainerView navHostDashboard = (FragmentContainerView) bindings[1];
        ImageView playButton = (ImageView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slot numbers here must match the bindings[] indexes used in the constructor. For
        // example, moving settings_btn away from 4 would put a different view in settingsBtn or
        // fail the ImageButton cast.
        sparseIntArray.put(R.id.nav_host_dashboard, 1);
        sparseIntArray.put(R.id.bottom_nav_dash, 2);
        sparseIntArray.put(R.id.movetocardfragment_imgbtn_id, 3);
        sparseIntArray.put(R.id.settings_btn, 4);
        sparseIntArray.put(R.id.bottom_navigation_bar_x, 5);
        sparseIntArray.put(R.id.play_button, 6);
        sparseIntArray.put(R.id.ad_frame, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, since this layout declares no
        // variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever marks this binding dirty.
        return false;
    }
}
