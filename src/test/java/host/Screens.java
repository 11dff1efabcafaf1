package host;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user needs of a shown screen: each text and each control has room, none lies over another
 * where it shows (a text inside its own row or button aside), each control is about a finger wide (40 dp or more)
 * and shows a word or an image, and what is cut off by the screen's or a page's edge sits in a view that scrolls.
 */
public final class Screens {
    private Screens() {}

    public static void assertUsable(View root) {
        List<View> items = collect(root, new ArrayList<>());
        float dp = root.getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            View view = items.get(i);
            Rect r = rect(view);
            String name = name(view);
            if (r.isEmpty()) throw new AssertionError(name + " has no size");
            if (view.isClickable() && (r.width() < 40 * dp || r.height() < 40 * dp)) {
                throw new AssertionError(name + " is " + Math.round(r.width() / dp) + "x" + Math.round(r.height() / dp) + " dp, too small to tap");
            }
            if (view.isClickable() && !showsSomething(view)) throw new AssertionError(name + " shows no word or image");
            Rect shown = new Rect();
            boolean seen = view.getGlobalVisibleRect(shown);
            if ((shown.width() < r.width() || shown.height() < r.height()) && !scrolls(view)) throw new AssertionError(name + " at " + r + " is cut off: only " + shown + " shows");
            for (int j = i + 1; seen && j < items.size(); j++) {
                View other = items.get(j);
                Rect otherShown = new Rect();
                if (!related(view, other) && other.getGlobalVisibleRect(otherShown) && Rect.intersects(shown, otherShown)) {
                    throw new AssertionError(name + " at " + shown + " lies over " + name(other) + " at " + otherShown);
                }
            }
        }
    }

    private static List<View> collect(View view, List<View> out) {
        // a bottom sheet's window is filled by the library's "tap outside to close" view
        if (view.getVisibility() != View.VISIBLE || view.getId() == com.google.android.material.R.id.touch_outside) return out;
        // a number picker is one control: its wheel's input field is not tapped on its own
        if (view instanceof NumberPicker) {
            out.add(view);
            return out;
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (text || view.isClickable()) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
        return out;
    }

    private static boolean showsSomething(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null || view instanceof NumberPicker) return true;
        if (view.getBackground() != null && !(view instanceof ViewGroup)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && showsSomething(child)) return true;
            }
        }
        return false;
    }

    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView) return true;
        }
        return false;
    }

    private static boolean related(View a, View b) {
        return contains(a, b) || contains(b, a);
    }

    private static boolean contains(View outer, View inner) {
        for (Object p = inner.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == outer) return true;
        }
        return false;
    }

    private static CharSequence firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CharSequence text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    private static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String name(View view) {
        String id = String.valueOf(view.getTag());
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // a view with no id, or one made in code, goes by its tag
        }
        String text = firstText(view) == null ? "" : " \"" + firstText(view) + "\"";
        return view.getClass().getSimpleName() + " " + id + text;
    }
}
