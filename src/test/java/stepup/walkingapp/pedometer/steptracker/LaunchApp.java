/*
 * Drives the app the way a device launch would. Content providers are created first, the launcher
 * activity is resolved from the package manager, and then up to MAX_SCREENS activities are built
 * in turn, each from the Intent the previous one started. For each screen, frames and real time
 * are advanced until an activity start is seen or twenty rounds pass. Its visible texts are then
 * printed and its decor view saved as a PNG. The run ends early when a started class cannot be
 * loaded or a screen starts nothing.
 */
package stepup.walkingapp.pedometer.steptracker;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric, lets the app
 * run, and follows it from screen to screen, printing each screen's texts and saving a PNG of it under
 * target/launch/. Not a test of its own (surefire's default includes skip it): run it with
 * {@code mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /**
     * Caps the chain of followed screens, so an app that keeps starting activities still ends the
     * run after eight.
     */
    private static final int MAX_SCREENS = 8;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startProviders(app);

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // When several activities match, only the first is followed.
        if (launchers.isEmpty()) throw new AssertionError("The manifest names no launcher activity");
        // setClassName makes the ACTION_MAIN intent explicit for that activity while it keeps its
        // action and category.
        Intent next = main.setClassName(app, launchers.get(0).activityInfo.name);

        for (int screen = 1; screen <= MAX_SCREENS && next != null; screen++) {
            String name = next.getComponent().getClassName();
            Class<? extends Activity> cls;
            try {
                // Only a missing class is handled here; a class that is not an Activity makes
                // asSubclass throw ClassCastException and fails the run.
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("SCREEN " + screen + ": " + name + " was started, but it is not in the build yet");
                return;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            Activity activity = controller.get();
            // Cleared so the wait loop below stops only on a start made by this screen.
            next = null;
            // let the screen run: animations, sign-in, coroutines and posted work
            for (int i = 0; i < 20 && next == null; i++) {
                host.PausedFrames.idle(500);
                Thread.sleep(50);
                host.PausedFrames.idle(16);
                // getNextStartedActivity takes the intent off the shadow's queue, so each started
                // activity is followed once.
                next = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("SCREEN " + screen + ": " + name);
            // The decor view covers the whole window, so texts and the picture include everything
            // the window shows.
            View root = activity.getWindow().getDecorView();
            for (String text : texts(root, new ArrayList<>())) System.out.println("  text: " + text);
            savePng(root, screen + "-" + cls.getSimpleName());
            if (next == null) {
                System.out.println("  (stays on this screen)");
            } else {
                System.out.println("  -> starts " + next.getComponent().getClassName());
            }
        }
    }

    /** Creates the manifest's content providers, as the system does before the app runs. */
    private static void startProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        // providers is null when the manifest declares none.
        if (info.providers == null) return;
        for (ProviderInfo provider : info.providers) {
            // Passing the ProviderInfo to create gives each provider the authority and metadata
            // the manifest declares.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    private static List<String> texts(View view, List<String> out) {
        // An invisible or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
        return out;
    }

    private static void savePng(View root, String name) {
        try {
            // A root not yet laid out has width or height 0, which createBitmap rejects, so
            // 480x800 is used instead.
            int width = root.getWidth() > 0 ? root.getWidth() : 480;
            int height = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // the first draw starts the screen's opening animations (the host draws no frames): picture it once they have run
            host.PausedFrames.idle(1000);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/launch");
            // The result of mkdirs is ignored; if the directory cannot be made, FileOutputStream
            // throws and the catch below reports it.
            dir.mkdirs();
            File file = new File(dir, name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file.getPath());
        } catch (Throwable e) {
            System.out.println("  (no picture: " + e + ")");
        }
    }
}
