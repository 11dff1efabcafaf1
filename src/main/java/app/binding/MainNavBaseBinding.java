/*
 * Abstract binding base for the dashboard_activity layout. It keeps five views, handed over by a
 * subclass such as DashboardBinding2, in final fields. Its static inflate() creates the binding
 * without a parent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import stepup.walkingapp.pedometer.steptracker.R;
import android.view.LayoutInflater;

public abstract class MainNavBaseBinding extends ViewDataBinding {

    /**
     * Sent to ViewDataBinding as the local field count; zero means nothing observable is tracked.
     */
    public static final int DEFAULT_FLAGS = 0;

    public MainNavBaseBinding(
            Object bindingComponent,
            View root,
            FrameLayout adFrame,
            LinearLayout bottomNavDash,
            BottomNavigationView bottomNavigationBar,
            ImageButton movetoCardButton,
            ImageButton settingsBtn) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        // Parameter and field names differ and matching is by position, so adFrame becomes
        // adFrame and bottomNavDash becomes bottomNavDash.
        this.adFrame = adFrame;
        this.bottomNavDash = bottomNavDash;
        // The bottomNavigationBar parameter is stored in bottomNavigationBarX, and
        // movetoCardButton in movetocardfragmentImgbtnId.
        this.bottomNavigationBarX = bottomNavigationBar;
        this.movetocardfragmentImgbtnId = movetoCardButton;
        this.settingsBtn = settingsBtn;
    }

    public final LinearLayout bottomNavDash;
    public final BottomNavigationView bottomNavigationBarX;
    public final FrameLayout adFrame;
    public final ImageButton movetocardfragmentImgbtnId;
    public final ImageButton settingsBtn;
  

    /**
     * With a null parent and attachToRoot false, the root view is returned unattached, and the
     * caller must add it to a window or parent.
     */
    public static MainNavBaseBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dashboard_activity, null, false, DataBindingUtil.getDefaultComponent());
    }
}
