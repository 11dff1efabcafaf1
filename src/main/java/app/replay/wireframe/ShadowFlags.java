/*
 * Wraps one int code whose toString name comes from themeName (1 is LIGHT, 2 is DARK, anything
 * else "null"); two instances are equal exactly when their codes match.
 */
package app.replay.wireframe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShadowFlags {
    public final int shadow;

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Flags(shadow=");
        sb.append(EnumNames.themeName(this.shadow));
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        int i = this.shadow;
        // Zero maps to 0 without calling Integer.hashCode.
        if (i == 0) {
            return 0;
        }
        // Integer.hashCode returns the value itself, so the hash equals shadow in every case.
        return Integer.hashCode(i);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowFlags)) {
            return false;
        }
        return this.shadow == ((ShadowFlags) obj).shadow;
    }

    /**
     * Any int is accepted, including 0 and codes that themeName prints as "null".
     */
    public ShadowFlags(int i) {
        this.shadow = i;
    }
}
