/*
 * Builds a small vertical screen in a Robolectric activity, lays it out at 480x800 px and draws it
 * once, then asks ViewScanner for its wireframe tree with a sensitivity checker that flags only
 * the EditText. The root node must carry the blue background as its first skeleton's colour. The
 * view tagged sl_tag_invisible_wireframe must be dropped, and the TextView's node must match its
 * layout bounds and hold a text skeleton. The Button must be last and not sensitive, and the
 * EditText must be marked sensitive.
 */
package app.ui.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.replay.wireframe.Skeleton;
import app.replay.wireframe.ViewNode;
import app.wireframe.mapper.WireframeMapper;
import host.PausedFrames;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stepup.walkingapp.pedometer.steptracker.R;

@RunWith(RobolectricTestRunner.class)
public class ViewScannerTest {
    @After
    public void clearChecker() {
        // The checker is held statically on WireframeMapper's companion, so it is cleared after
        // each test; a checker left set would otherwise decide sensitivity in the next test.
        WireframeMapper.Companion.setSensitivityChecker(null);
    }

    @Test
    public void wireframesTheScreenAndMasksTheSensitiveView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLUE);
        TextView title = new TextView(activity);
        title.setText("Steps today");
        Button button = new Button(activity);
        button.setText("Start");
        EditText password = new EditText(activity);
        password.setText("secret");
        View hidden = new View(activity);
        hidden.setTag(R.id.sl_tag_invisible_wireframe, true);
        root.addView(title);
        root.addView(button);
        root.addView(password);
        root.addView(hidden);
        activity.setContentView(root);
        PausedFrames.idle(1000);
        // Measuring with EXACTLY and laying out at 0,0 fixes the root at 480x800 px, the same rect
        // passed to scan below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // One frame drawn, as on screen: drawables get their bounds.
        root.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        // The checker compares by identity, so only this one EditText counts as sensitive.
        WireframeMapper.Companion.setSensitivityChecker(view -> view == password);

        Rect bounds = new Rect(0, 0, 480, 800);
        // With the root at 0,0 and both scale factors 1, node rects are expected in the views' own
        // layout coordinates.
        ViewNode node = ViewScanner.INSTANCE.scan(root, bounds, bounds, 1f, 1f);

        assertEquals("LinearLayout", node.name);
        assertEquals(Color.BLUE, node.skeletons.get(0).colors.colors[0]);
        List<ViewNode> children = node.subviews;
        // The view tagged invisible for the wireframe is left out; the rest come in drawing order
        // (the raised Button last).
        assertEquals(3, children.size());
        ViewNode text = child(children, "TextView");
        assertEquals(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()), text.rect);
        assertTrue(hasText(text));
        assertEquals("Button", children.get(2).name);
        assertFalse(children.get(2).isSensitive);
        assertTrue(child(children, "EditText").isSensitive);
    }

    /**
     * Looks a child up by class name rather than position, and fails with the list of nodes when
     * none matches.
     */
    private static ViewNode child(List<ViewNode> children, String name) {
        for (ViewNode child : children) {
            if (name.equals(child.name)) {
                return child;
            }
        }
        throw new AssertionError(name + " not in " + children);
    }

    private static boolean hasText(ViewNode node) {
        assertNotNull(node.skeletons);
        for (Skeleton skeleton : node.skeletons) {
            if (skeleton.type == 2) {
                return true;
            }
        }
        return false;
    }
}
