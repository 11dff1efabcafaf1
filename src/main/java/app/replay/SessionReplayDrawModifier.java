/*
 * A Compose draw modifier value that carries a node id and a nullable sensitivity flag, and is
 * compared, hashed and printed by both fields the way a data class would be. Loading the class
 * also runs a static initializer that looks up Compose's nextDrawNode by reflection and makes it
 * accessible when both classes exist.
 */
package app.replay;

import androidx.compose.ui.draw.DrawModifier;

import app.util.AppUtils;

import java.lang.reflect.AccessibleObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * A draw modifier that carries a node id and whether the node is sensitive.
 */
public final class SessionReplayDrawModifier implements DrawModifier {
    public final String id;
    public final Boolean isSensitive;

    public SessionReplayDrawModifier(String id, Boolean isSensitive) {
        this.id = id;
        this.isSensitive = isSensitive;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SessionReplayDrawModifier)) return false;

        SessionReplayDrawModifier other = (SessionReplayDrawModifier) o;
        // Intrinsics.areEqual treats two nulls as equal, so a null id or flag matches only another
        // null.
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.isSensitive, other.isSensitive)) return false;
        return true;
    }

    public final int hashCode() {
        // Null fields hash as 0, so id "a" with a null flag hashes to 31 times 97, which is 3007.
        return ((this.id == null ? 0 : this.id.hashCode()) * 31) 
             + (this.isSensitive != null ? this.isSensitive.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = AppUtils.newStringBuilder("SessionReplayDrawModifier(id=");
        sb.append(this.id).append(", isSensitive=").append(this.isSensitive).append(')');
        return sb.toString();
    }

    static {
        // Makes Compose's nextDrawNode reflectively accessible when it is present
        AccessibleObject nextDrawNodeMethod;
        try {
            Class<?> cls = Class.forName("androidx.compose.ui.node.DelegatableNode");
            nextDrawNodeMethod = Class.forName("androidx.compose.ui.node.LayoutNodeDrawScopeKt")
                    .getDeclaredMethod("nextDrawNode", cls);
        } catch (ReflectiveOperationException unused) {
            // When the class or method is absent there is nothing to make accessible, so the
            // lookup failure is swallowed.
            nextDrawNodeMethod = null;
        }
        if (nextDrawNodeMethod != null) {
            nextDrawNodeMethod.setAccessible(true);
        }
    }
}
