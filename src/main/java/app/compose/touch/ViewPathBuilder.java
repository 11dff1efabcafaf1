/*
 * Resolves a chain of ElementNodeInfo entries into a flat list of PathStep nodes within a
 * wireframe frame. The first entry's identity is searched across every window of every layer, and
 * each later entry is searched only beneath the node that ended the previous step. Every match
 * becomes a step, and only the last match for each entry carries that entry's position and
 * fragment tag.
 */
package app.compose.touch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.interaction.PathStep;
import app.replay.wireframe.DrawFrame;
import app.replay.wireframe.UILayer;
import app.replay.wireframe.ViewNode;
import app.replay.wireframe.WindowNode;
import app.support.WireframeNodes;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewPathBuilder {
    /**
     * Static scratch list shared by all calls, so calls must not overlap; it is empty again
     * whenever buildPaths returns.
     */
    public static final ArrayList pathBuffer = new ArrayList(50);

    public static final List buildPaths(List list, DrawFrame frame, boolean z) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(frame, "frame");
        ElementNodeInfo elementNodeInfo = (ElementNodeInfo) CollectionsKt.firstOrNull(list);
        EmptyList emptyList = EmptyList.INSTANCE;
        // An empty input list, or a first identity with no match, gives the shared EmptyList.
        if (elementNodeInfo == null) {
            return emptyList;
        }
        ArrayList arrayList = pathBuffer;
        String identity = elementNodeInfo.identity;
        Intrinsics.checkNotNullParameter(identity, "identity");
        Intrinsics.checkNotNullParameter(arrayList, "result");
        Iterator it = frame.layers.iterator();
        while (it.hasNext()) {
            Iterator it2 = ((UILayer) it.next()).windows.iterator();
            while (it2.hasNext()) {
                List list2 = ((WindowNode) it2.next()).subviews;
                if (list2 != null) {
                    Iterator it3 = list2.iterator();
                    while (it3.hasNext()) {
                        WireframeNodes.collectNodesByIdentity((ViewNode) it3.next(), identity, arrayList);
                    }
                }
            }
        }
        if (arrayList.isEmpty()) {
            return emptyList;
        }
        // Capacity is only a size hint, at least 10.
        ArrayList arrayList2 = new ArrayList(Math.max(list.size(), 10));
        // E.g. if nodes n1 and n2 match the first identity, the steps are (n1, null, null) and
        // then (n2, position, tag).
        int lastIndex = arrayList.size() - 1;
        for (int i = 0; i < lastIndex; i++) {
            arrayList2.add(new PathStep((ViewNode) arrayList.get(i), null, null));
        }
        arrayList2.add(new PathStep((ViewNode) CollectionsKt.last(arrayList), elementNodeInfo.positionInList, elementNodeInfo.fragmentTag));
        // Clearing before the next search keeps one entry's matches from mixing with the next.
        arrayList.clear();
        int size = list.size();
        // Each further element is looked up below the last node of the previous step.
        for (int i2 = 1; i2 < size; i2++) {
            ViewNode viewNode = ((PathStep) CollectionsKt.last(arrayList2)).node;
            ElementNodeInfo elementNodeInfo2 = (ElementNodeInfo) list.get(i2);
            WireframeNodes.collectNodesByIdentity(viewNode, elementNodeInfo2.identity, arrayList);
            if (arrayList.isEmpty()) {
                // z chooses between returning the steps found so far and discarding them; e.g. for
                // [A, B] with B missing under A's node, z true gives only A's steps, and otherwise
                // an empty list.
                return z ? arrayList2 : emptyList;
            }
            int lastIndex2 = arrayList.size() - 1;
            for (int i3 = 0; i3 < lastIndex2; i3++) {
                arrayList2.add(new PathStep((ViewNode) arrayList.get(i3), null, null));
            }
            arrayList2.add(new PathStep((ViewNode) CollectionsKt.last(arrayList), elementNodeInfo2.positionInList, elementNodeInfo2.fragmentTag));
            arrayList.clear();
        }
        return arrayList2;
    }
}
