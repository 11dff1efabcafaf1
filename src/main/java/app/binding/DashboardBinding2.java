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
        // 8 is one past ad_frame at 7, the highest index read below.
        this(view, c1.e_2.l(view, 8, null, viewIdMap));
    }

    private DashboardBinding2(View view, Object[] bindings) {
        // Bound by position: index 7 (ad_frame) becomes navHostContainer, and index 5
        // (bottom_navigation_bar_x) becomes bottomNavigation.
        super(null, view, (FrameLayout) bindings[7], (LinearLayout) bindings[2],
                (BottomNavigationView) bindings[5], (ImageButton) bindings[3], (ImageButton) bindings[4]);
        // -1 has every bit set. The j() call below replaces it with 1.
        this.dirtyFlags = -1;
        // The casts only check the view types; the views are not kept.
        FragmentContainerView navHostDashboard = (FragmentContainerView) bindings[1];
        // The entries at indices 1 and 6 are type-checked but get no field.
        ImageView playButton = (ImageView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id_2.dataBinding, this);
        j();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        m();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id_2.nav_host_dashboard, 1);
        sparseIntArray.put(R.id_2.bottom_nav_dash, 2);
        sparseIntArray.put(R.id_2.movetocardfragment_imgbtn_id, 3);
        sparseIntArray.put(R.id_2.settings_btn, 4);
        sparseIntArray.put(R.id_2.bottom_navigation_bar_x, 5);
        sparseIntArray.put(R.id_2.play_button, 6);
        sparseIntArray.put(R.id_2.ad_frame, 7);
    }
}
