/*
 * Holds one node of a view tree: identifiers, geometry, an optional WireframeType, alpha, two
 * optional skeleton lists, an optional list of child ViewNodes, flags and an optional ThreadGuard.
 * toString, hashCode and equals each recurse through subviews, so their cost grows with the size
 * of the subtree. copy$default rebuilds a node from an existing one under a bitmask. The
 * constructor null-checks only id and identity.
 */
package app.replay.wireframe;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import threading.ThreadGuard;

/**
 * A view in the wireframe, with its rect, skeletons and subviews.
 */
public final class ViewNode {
    @NotNull
    public final String viewId;
    @Nullable
    public final String name;
    @NotNull
    public final Rect rect;
    @Nullable
    public final WireframeType type;
    @NotNull
    public final String typename;
    public final boolean hasFocus;
    @Nullable
    public final Point offset;
    public final float alpha;
    @Nullable
    public final List<Skeleton> skeletons;
    @Nullable
    public final List<Skeleton> foregroundSkeletons;
    @Nullable
    public final List<ViewNode> subviews;
    @NotNull
    public final String identity;
    public final boolean isDrawDeterministic;
    public final boolean isSensitive;
    /**
     * Takes part in equals and hashCode, so two nodes that differ only in their guard object
     * compare by that object's own equality.
     */
    @Nullable
    public final ThreadGuard subviewsLock;

    @Nullable
    public final WireframeType getType() {
        return this.type;
    }

    @Nullable
    public final List<ViewNode> getSubviews() {
        return this.subviews;
    }

    /**
     * The rect and lists are stored as given, not copied, so a caller that changes them later also
     * changes this node's hash and equality.
     */
    public ViewNode(@NotNull String str, @Nullable String str2, @NotNull Rect rect2, @Nullable WireframeType wireframeType, @NotNull String str3, boolean z, @Nullable Point point, float f, @Nullable List<Skeleton> list, @Nullable List<Skeleton> list2, @Nullable List<ViewNode> list3, @NotNull String str4, boolean z2, boolean z3, @Nullable ThreadGuard threadGuard) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str4, "identity");
        this.viewId = str;
        this.name = str2;
        this.rect = rect2;
        this.type = wireframeType;
        this.typename = str3;
        this.hasFocus = z;
        this.offset = point;
        this.alpha = f;
        this.skeletons = list;
        this.foregroundSkeletons = list2;
        this.subviews = list3;
        this.identity = str4;
        this.isDrawDeterministic = z2;
        this.isSensitive = z3;
        this.subviewsLock = threadGuard;
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("View(id=");
        sb.append(this.viewId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", rect=");
        sb.append(this.rect);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", typename=");
        sb.append(this.typename);
        sb.append(", hasFocus=");
        sb.append(this.hasFocus);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", alpha=");
        sb.append(this.alpha);
        sb.append(", skeletons=");
        sb.append(this.skeletons);
        sb.append(", foregroundSkeletons=");
        sb.append(this.foregroundSkeletons);
        sb.append(", subviews=");
        sb.append(this.subviews);
        sb.append(", identity=");
        sb.append(this.identity);
        sb.append(", isDrawDeterministic=");
        sb.append(this.isDrawDeterministic);
        sb.append(", isSensitive=");
        sb.append(this.isSensitive);
        sb.append(", subviewsLock=");
        sb.append(this.subviewsLock);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        int hashCode = this.viewId.hashCode() * 31;
        int i = 0;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        int hashCode3 = (this.rect.hashCode() + hashCode2) * 31;
        WireframeType wireframeType = this.type;
        int hashCode4 = wireframeType != null ? wireframeType.hashCode() : 0;
        // combineHash(typename, x, 31) equals (typename.hashCode() + x) * 31, which keeps the same
        // 31-multiplier chain as the other steps; typename must be non-null here.
        int hashCode5 = EnumNames.combineHash(this.typename, (hashCode3 + hashCode4) * 31, 31);
        int i4 = (hashCode5 + (this.hasFocus ? 1 : 0)) * 31;
        Point point = this.offset;
        // Float.hashCode hashes the float's bit pattern, which matches the Float.compare used in
        // equals.
        int hashCode6 = (((i4 + (point != null ? point.hashCode() : 0)) * 31) + Float.hashCode(this.alpha)) * 31;
        List<Skeleton> list = this.skeletons;
        int hashCode7 = (hashCode6 + (list != null ? list.hashCode() : 0)) * 31;
        List<Skeleton> list2 = this.foregroundSkeletons;
        int hashCode8 = (hashCode7 + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<ViewNode> list3 = this.subviews;
        int hashCode9 = list3 != null ? list3.hashCode() : 0;
        // Same helper for identity, applied after the subviews hash, which recurses into every
        // child node.
        int hashCode10 = EnumNames.combineHash(this.identity, (hashCode8 + hashCode9) * 31, 31);
        int hashCode11 = ((((hashCode10 + (this.isDrawDeterministic ? 1 : 0)) * 31) + (this.isSensitive ? 1 : 0)) * 31);
        ThreadGuard lock = this.subviewsLock;
        if (lock != null) {
            i = lock.hashCode();
        }
        // A null subviewsLock adds 0 as the last term.
        return hashCode11 + i;
    }

    @NotNull
    public static ViewNode copy$default(ViewNode viewNode, WireframeType wireframeType, List list, ThreadGuard threadGuard, int i) {
        String str5;
        String str6;
        Rect rect3;
        WireframeType wireframeType2;
        String str7;
        boolean z2;
        Point point2;
        float f2;
        List list4;
        List list5;
        List list6;
        String str8;
        boolean z3;
        boolean z4;
        ThreadGuard threadGuard2;
        if ((i & 1) != 0) {
            str5 = viewNode.viewId;
        } else {
            str5 = null;
        }
        if ((i & 2) != 0) {
            str6 = viewNode.name;
        } else {
            str6 = null;
        }
        if ((i & 4) != 0) {
            rect3 = viewNode.rect;
        } else {
            rect3 = null;
        }
        if ((i & 8) != 0) {
            wireframeType2 = viewNode.type;
        } else {
            wireframeType2 = wireframeType;
        }
        if ((i & 16) != 0) {
            str7 = viewNode.typename;
        } else {
            str7 = null;
        }
        if ((i & 32) != 0) {
            z2 = viewNode.hasFocus;
        } else {
            z2 = false;
        }
        if ((i & 64) != 0) {
            point2 = viewNode.offset;
        } else {
            point2 = null;
        }
        if ((i & 128) != 0) {
            f2 = viewNode.alpha;
        } else {
            f2 = 0.0f;
        }
        if ((i & 256) != 0) {
            list4 = viewNode.skeletons;
        } else {
            list4 = null;
        }
        if ((i & 512) != 0) {
            list5 = viewNode.foregroundSkeletons;
        } else {
            list5 = null;
        }
        if ((i & 1024) != 0) {
            list6 = viewNode.subviews;
        } else {
            list6 = list;
        }
        if ((i & 2048) != 0) {
            str8 = viewNode.identity;
        } else {
            str8 = null;
        }
        if ((i & 4096) != 0) {
            z3 = viewNode.isDrawDeterministic;
        } else {
            z3 = false;
        }
        if ((i & 8192) != 0) {
            z4 = viewNode.isSensitive;
        } else {
            z4 = false;
        }
        if ((i & 16384) != 0) {
            threadGuard2 = viewNode.subviewsLock;
        } else {
            threadGuard2 = threadGuard;
        }
        viewNode.getClass();
        Intrinsics.checkNotNullParameter(str5, "id");
        Intrinsics.checkNotNullParameter(rect3, "rect");
        Intrinsics.checkNotNullParameter(str7, "typename");
        Intrinsics.checkNotNullParameter(str8, "identity");
        return new ViewNode(str5, str6, rect3, wireframeType2, str7, z2, point2, f2, list4, list5, list6, str8, z3, z4, threadGuard2);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewNode)) {
            return false;
        }
        ViewNode viewNode = (ViewNode) obj;
        // Float.compare makes a NaN alpha equal to NaN and keeps 0.0f and -0.0f apart, unlike ==.
        // The subviews lists compare element by element, recursing into children.
        if (!Intrinsics.areEqual((Object) this.viewId, (Object) viewNode.viewId) || !Intrinsics.areEqual((Object) this.name, (Object) viewNode.name) || !Intrinsics.areEqual((Object) this.rect, (Object) viewNode.rect) || !Intrinsics.areEqual((Object) this.type, (Object) viewNode.type) || !Intrinsics.areEqual((Object) this.typename, (Object) viewNode.typename) || this.hasFocus != viewNode.hasFocus || !Intrinsics.areEqual((Object) this.offset, (Object) viewNode.offset) || Float.compare(this.alpha, viewNode.alpha) != 0 || !Intrinsics.areEqual((Object) this.skeletons, (Object) viewNode.skeletons) || !Intrinsics.areEqual((Object) this.foregroundSkeletons, (Object) viewNode.foregroundSkeletons) || !Intrinsics.areEqual((Object) this.subviews, (Object) viewNode.subviews) || !Intrinsics.areEqual((Object) this.identity, (Object) viewNode.identity) || this.isDrawDeterministic != viewNode.isDrawDeterministic || this.isSensitive != viewNode.isSensitive || !Intrinsics.areEqual((Object) this.subviewsLock, (Object) viewNode.subviewsLock)) {
            return false;
        }
        return true;
    }
}
