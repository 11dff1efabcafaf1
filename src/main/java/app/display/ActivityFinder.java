package app.display;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;

/**
 * From a view to its activity, and the names and positions that identify a view in a captured
 * frame.
 */
public abstract class ActivityFinder {

    /**
     * The activity of the view's context. A decor view's context does not lead to the activity, so
     * its first child's context is tried next.
     */
    public static Activity findActivity(View view) {
        Activity activity = activityOf(view.getContext());
        if (activity == null && view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            activity = activityOf(((ViewGroup) view).getChildAt(0).getContext());
        }
        return activity;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The resource entry name of the view's id, or null when it has none. */
    public static String findUserId(View view) {
        int id = view.getId();
        if (id == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static String viewLabel(View view) {
        return findUserId(view);
    }

    public static String findViewKey(View view) {
        return view.getClass().getSimpleName();
    }

    /** Index among the parent's children of the same class, or null for a view without a parent. */
    public static Integer findViewIndex(View view) {
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) parent;
        int index = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child == view) {
                return index;
            }
            if (child.getClass() == view.getClass()) {
                index++;
            }
        }
        return null;
    }

    /** The adapter position of a list item, or null when the parent is not a list. */
    public static Integer positionInParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof AdapterView) {
            int position = ((AdapterView) parent).getPositionForView(view);
            return position < 0 ? null : position;
        }
        if (parent instanceof androidx.recyclerview.widget.RecyclerView) {
            int position = ((androidx.recyclerview.widget.RecyclerView) parent).getChildAdapterPosition(view);
            return position < 0 ? null : position;
        }
        return null;
    }

    /** The view-tag key under which AndroidX fragments keep themselves on their view, looked up by name. */
    public static Integer fragmentTagKey(Context context) {
        int id = context.getResources().getIdentifier("fragment_container_view_tag", "id", context.getPackageName());
        return id == 0 ? null : id;
    }

    public static String screenName(View view) {
        Activity activity = findActivity(view);
        return activity != null ? activity.getClass().getSimpleName() : view.getClass().getSimpleName();
    }
}
