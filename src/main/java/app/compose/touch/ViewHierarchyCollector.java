/*
 * Builds the path from a view up to the top of its hierarchy as a root-first list of node
 * descriptions. Each node pairs an identity string and the view's position in its parent with, for
 * view groups, the tag of a fragment stored on the view.
 */
package app.compose.touch;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;

import app.display.ActivityFinder;
import app.util2.WireframeUtils;
import app.support.FieldAccess;
import app.support.WireframeNodes;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewHierarchyCollector {
    public final static Class fragmentClass = WireframeUtils.classForName("androidx.fragment.app.Fragment");

    /**
     * Climbs through getParent while the parent is a View, so the loop ends at the first parent
     * that is not a View. Reversing the list at the end puts the top view first and the given view
     * last.
     */
    public static ArrayList<ElementNodeInfo> collectAncestors(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ArrayList<ElementNodeInfo> list = new ArrayList();
        do {
            if(view == null) {
                break;
            }
            String id = WireframeNodes.identityString(view);
            Integer index = ActivityFinder.positionInParent(view);
            Integer fragmentTagId;
            final String fragmentTag;
            // The fragment tag key is looked up from the view's context; when none is found, the
            // node gets a null fragment tag.
            if (view instanceof ViewGroup && (fragmentTagId = ActivityFinder.fragmentTagKey(((ViewGroup) view).getContext())) != null) {
                Object fragmentTagInfo = view.getTag(fragmentTagId.intValue());
                // The fragment tag is read only when the stored object is an instance
                // of fragmentClass, subclasses included.
                String tag = fragmentTagInfo != null && fragmentClass != null && fragmentClass.isInstance(fragmentTagInfo) ? (String) FieldAccess.getFieldValue(fragmentTagInfo, "mTag") : null;
                fragmentTag = tag;
            } else {
                fragmentTag = null;
            }
            list.add(new ElementNodeInfo(id, index, fragmentTag));
            ViewParent parent;
            view = (parent = view.getParent()) instanceof View ? (View) parent : null;
        } while (true);
        Collections.reverse(list);
        return list;
    }
}
