/*
 * Describes one drawn shape in the wireframe: a type code, colors, a corner radius, bounds, an
 * optional clip and shadow, and a visibility flag. The constructor rejects a type of 0 through
 * EnumNames.throwIfNullParameter, and copy builds a new instance from an existing one under a
 * bitmask. Equality and hashing cover all seven fields, though toString prints only four.
 */
package app.replay.wireframe;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.ColorGrid;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Skeleton {

    /** [int] skeleton type, named by EnumNames.textTypeName. */
    public final int type;

    @NotNull
    public final ColorGrid colors;

    /** [int] the corner radius. */
    public final int radius;

    /** [android.graphics.Rect] the Rect position and dimension. */
    @NotNull
    public final Rect bounds;

    /** [android.graphics.Rect] optional clip rectangle. */
    @Nullable
    public final Rect clipRect;

    /** [ShadowFlags] optional shadow flags (light or dark). */
    @Nullable
    public final ShadowFlags shadow;

    public final boolean isVisible;

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Skeleton(type: ");
        sb.append(EnumNames.textTypeName(this.type));
        sb.append(", colors: ");
        sb.append(this.colors);
        sb.append(", radius: ");
        sb.append(this.radius);
        sb.append(", rect: ");
        sb.append(this.bounds);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // A chain that multiplies by 31 after each field, in declaration order; a null clipRect or
        // shadow adds 0 at its step.
        int hashCode = Integer.hashCode(this.type) * 31;
        int hashCode1 = (this.colors.hashCode() + hashCode) * 31;
        int i = 0;
        int hashCode2 = ((hashCode1 + Integer.hashCode(this.radius)) * 31 + this.bounds.hashCode()) * 31;
        Rect rect = this.clipRect;
        int hashCode3 = (hashCode2 + (rect != null ? rect.hashCode() : 0)) * 31;
        ShadowFlags shadowFlags = this.shadow;
        if (shadowFlags != null) {
            i = shadowFlags.hashCode();
        }
        int i2 = (hashCode3 + i) * 31;
        return i2 + (this.isVisible ? 1 : 0);
    }

    @NotNull
    public static Skeleton copy(Skeleton skeleton, ColorGrid colorGrid, Rect rect, ShadowFlags shadowFlags, boolean z, int i3) {
        int i = 0;
        int i4 = 0;
        if ((i3 & 1) != 0) {
            i = skeleton.type;
        }
        ColorGrid colorGrid2;
        if ((i3 & 2) != 0) {
            colorGrid2 = skeleton.colors;
        } else {
            colorGrid2 = colorGrid;
        }
        if ((i3 & 4) != 0) {
            i4 = skeleton.radius;
        }
        Rect rect3 = null;
        if ((i3 & 8) != 0) {
            rect3 = skeleton.bounds;
        }
        if ((i3 & 16) != 0) {
            rect = skeleton.clipRect;
        }
        Rect rect4 = rect;
        if ((i3 & 32) != 0) {
            shadowFlags = skeleton.shadow;
        }
        ShadowFlags shadowFlags2 = shadowFlags;
        if ((i3 & 64) != 0) {
            z = skeleton.isVisible;
        }
        skeleton.getClass();
        EnumNames.throwIfNullParameter(i, "type");
        Intrinsics.checkNotNullParameter(colorGrid2, "colors");
        Intrinsics.checkNotNullParameter(rect3, "rect");
        return new Skeleton(i, colorGrid2, i4, rect3, rect4, shadowFlags2, z);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Skeleton)) {
            return false;
        }
        Skeleton skeleton = (Skeleton) obj;
        // Compares the seven fields in declaration order and stops at the first mismatch; nullable
        // clipRect and shadow count as equal when both are null.
        return this.type == skeleton.type && Intrinsics.areEqual((Object) this.colors, (Object) skeleton.colors) && this.radius == skeleton.radius && Intrinsics.areEqual((Object) this.bounds, (Object) skeleton.bounds) && Intrinsics.areEqual((Object) this.clipRect, (Object) skeleton.clipRect) && Intrinsics.areEqual((Object) this.shadow, (Object) skeleton.shadow) && this.isVisible == skeleton.isVisible;
    }

    public Skeleton(int i, @NotNull ColorGrid colorGrid, int i2, @NotNull Rect rect, @Nullable Rect rect2, @Nullable ShadowFlags shadowFlags, boolean z) {
        // A type of 0 throws NullPointerException naming the calling method and the parameter
        // "type".
        EnumNames.throwIfNullParameter(i, "type");
        Intrinsics.checkNotNullParameter(colorGrid, "colors");
        this.type = i;
        this.colors = colorGrid;
        this.radius = i2;
        this.bounds = rect;
        this.clipRect = rect2;
        this.shadow = shadowFlags;
        this.isVisible = z;
    }
}
