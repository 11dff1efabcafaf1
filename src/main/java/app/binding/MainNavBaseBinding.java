package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the navigation views. Every field is final and is set once in the constructor.
 */
public abstract class MainNavBaseBinding extends c1.e_2 {

    public static final int DEFAULT_FLAGS = 0;

    public MainNavBaseBinding(
            Object bindingComponent,
            View root,
            FrameLayout adFrame,
            LinearLayout bottomNavDash,
            BottomNavigationView bottomNavigationBar,
            ImageButton movetoCardButton,
            ImageButton settingsButton) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        // Parameter and field names differ and matching is by position, so adFrame becomes
        // navHostContainer and bottomNavDash becomes bottomNavContainer.
        this.navHostContainer = adFrame;
        this.bottomNavContainer = bottomNavDash;
        this.bottomNavigation = bottomNavigationBar;
        this.moveToCardButton = movetoCardButton;
        this.settingsButton = settingsButton;
    }

    public final LinearLayout bottomNavContainer;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout navHostContainer;
    public final ImageButton moveToCardButton;
    public final ImageButton settingsButton;
  
}
