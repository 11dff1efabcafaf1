/*
 * Searches and walks trees of ViewNode wireframes, matching nodes to live objects by an identity
 * string made from the class name and identity hash code. findNodeByView builds that string with
 * identityString and looks it up depth first. findPathToIdentity and collectNodesByIdentity record
 * the chain of ancestors that leads to a match, and forEachNode applies a callback to each node
 * below a WindowNode. isClippable and formatColor are standalone helpers for skeletons and
 * colours.
 */
package app.support;

import android.view.View;
import app.replay.wireframe.EnumNames;
import app.replay.wireframe.Skeleton;
import app.replay.wireframe.ViewNode;
import app.replay.wireframe.WindowNode;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wireframe node walks and lookups by view identity, and skeleton and colour helpers, moved out of R8's
 * merged CaptureStats (the rest of it doesn't build here).
 */
public final class WireframeNodes {

    public static final boolean isClippable(Skeleton selector) {
        Intrinsics.checkNotNullParameter(selector, "<this>");
        // True only with a zero radius, exactly one colour and a type other than 2 (text).
        return selector.radius == 0 && selector.colors.colors.length == 1 && selector.type != 2;
    }

    /**
     * The search is depth-first and pre-order: a node is compared before its subviews, and the
     * first match in that order wins. It returns null when nothing matches or the list is empty.
     */
    public static final ViewNode findNodeByIdentity(String identity, List nodes) {
        for (int i = 0, size = nodes.size(); i < size; i++) {
            ViewNode node = (ViewNode) nodes.get(i);
            if (Intrinsics.areEqual(node.identity, identity)) return node;
            List subviews = node.subviews;
            if (subviews != null) {
                ViewNode found = findNodeByIdentity(identity, subviews);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Backtracking search: a node is added to path while its subtree is searched and removed with
     * removeLast if that subtree fails. On true, path holds the ancestors from the top of nodes
     * down to the match; on false, it is back to its starting size. For example, if A holds B and
     * B holds C, searching for C's identity leaves path as [A, B, C].
     */
    public static final boolean findPathToIdentity(String identity, List nodes, ArrayList path) {
        for (int i = 0, size = nodes.size(); i < size; i++) {
            ViewNode node = (ViewNode) nodes.get(i);
            if (Intrinsics.areEqual(node.identity, identity)) {
                path.add(node);
                return true;
            }
            // A non-matching node whose subviews are null is never added to path; a node with an
            // empty subviews list is added and then removed again.
            List subviews = node.subviews;
            if (subviews != null) {
                path.add(node);
                if (findPathToIdentity(identity, subviews, path)) return true;
                CollectionsKt.removeLast(path);
            }
        }
        return false;
    }

    /**
     * This has the same form as Object's default toString, for example
     * android.widget.TextView@1b2c3d. findNodeByView matches only nodes whose identity was built
     * in this form.
     */
    public static final String identityString(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        return obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * When node itself matches, result gains just node. Otherwise result gains the path inside
     * node's subviews, without node itself, or stays unchanged.
     */
    public static final void collectNodesByIdentity(ViewNode node, String identity, ArrayList result) {
        Intrinsics.checkNotNullParameter(node, "<this>");
        Intrinsics.checkNotNullParameter(identity, "identity");
        Intrinsics.checkNotNullParameter(result, "result");
        if (Intrinsics.areEqual(identity, node.identity)) {
            result.add(node);
            return;
        }
        List subviews = node.subviews;
        if (subviews != null) findPathToIdentity(identity, subviews, result);
    }

    public static final String formatColor(int color) {
        // color & ~0 leaves the value unchanged. The pattern #%08X prints the int as eight
        // uppercase hex digits, with negative ARGB values in two's complement, so 0xFF336699
        // prints as #FF336699.
        return EnumNames.formatMessage(new Object[]{color & ~0}, 1, "#%08X", "format(this, *args)");
    }

    /**
     * The window node itself is not passed to callback; only its subviews and everything under
     * them are, each parent before its children.
     */
    public static final void forEachNode(WindowNode windowNode, Function1 callback) {
        Intrinsics.checkNotNullParameter(windowNode, "<this>");
        List rootSubviews = windowNode.subviews;
        if (rootSubviews == null) return;
        for (int i = 0, size = rootSubviews.size(); i < size; i++)
            forEachNodeDeep((ViewNode) rootSubviews.get(i), callback);
    }

    public static final void forEachNodeDeep(ViewNode node, Function1 callback) {
        callback.invoke(node);
        List subviews = node.subviews;
        if (subviews == null) return;
        for (int i = 0, size = subviews.size(); i < size; i++)
            forEachNodeDeep((ViewNode) subviews.get(i), callback);
    }

    /**
     * The result is null when the window has no subviews or no node carries this view's identity.
     */
    public static final ViewNode findNodeByView(View view, WindowNode rootNode) {
        Intrinsics.checkNotNullParameter(rootNode, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        List subviews = rootNode.subviews;
        return subviews != null ? WireframeNodes.findNodeByIdentity(WireframeNodes.identityString(view), subviews) : null;
    }
}
