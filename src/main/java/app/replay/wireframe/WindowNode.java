/*
 * Holds the root of a wireframe window: an id, bounds, optional skeletons, optional child
 * ViewNodes and an identity string. Equality and hashing cover all five fields, and through
 * subviews they recurse into the whole ViewNode tree. Only id and identity are null-checked at
 * construction.
 */
package app.replay.wireframe;

import android.graphics.Rect;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WindowNode {
    @NotNull public final String viewId;
    @NotNull public final Rect rect;
    @Nullable public final List<Skeleton> skeletons;
    @Nullable public final List<ViewNode> subviews;
    @NotNull public final String identity;

    /**
     * The lists are kept by reference, so later edits by the caller show up in hashCode and
     * equals.
     */
    public WindowNode(@NotNull String id, @NotNull Rect rect, @Nullable List<Skeleton> skeletons, @Nullable List<ViewNode> subviews, @NotNull String identity) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(identity, "identity");
        this.viewId = id;
        this.rect = rect;
        this.skeletons = skeletons;
        this.subviews = subviews;
        this.identity = identity;
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Window(id=");
        sb.append(this.viewId);
        sb.append(", rect=");
        sb.append(this.rect);
        sb.append(", skeletons=");
        sb.append(this.skeletons);
        sb.append(", subviews=");
        sb.append(this.subviews);
        sb.append(", identity=");
        sb.append(this.identity);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // A chain that multiplies by 31 after each field, in field order, where a null list adds 0
        // and identity is added last with no further multiplication. For example, field hashes 1,
        // 2, 0, 0 and 3 give (((1 * 31 + 2) * 31) * 31) * 31 + 3 = 983106.
        int hashCode = this.viewId.hashCode() * 31;
        int hashCode2 = (this.rect.hashCode() + hashCode) * 31;
        List<Skeleton> list = this.skeletons;
        int hashCode3 = (hashCode2 + (list != null ? list.hashCode() : 0)) * 31;
        List<ViewNode> list2 = this.subviews;
        int hashCode4 = (hashCode3 + (list2 != null ? list2.hashCode() : 0)) * 31;
        return this.identity.hashCode() + hashCode4;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowNode)) {
            return false;
        }
        WindowNode windowNode = (WindowNode) obj;
        return Intrinsics.areEqual((Object) this.viewId, (Object) windowNode.viewId) && Intrinsics.areEqual((Object) this.rect, (Object) windowNode.rect) && Intrinsics.areEqual((Object) this.skeletons, (Object) windowNode.skeletons) && Intrinsics.areEqual((Object) this.subviews, (Object) windowNode.subviews) && Intrinsics.areEqual((Object) this.identity, (Object) windowNode.identity);
    }
}
