/*
 * Immutable value for one element in a lookup path: a required identity plus an optional list
 * position and fragment tag, compared and hashed by all three fields. ViewPathBuilder searches by
 * identity and attaches the other two to the matched node.
 */
package app.compose.touch;

import kotlin.jvm.internal.Intrinsics;

public final class ElementNodeInfo {
    public final String fragmentTag;
    public final String identity;
    public final Integer positionInList;

    public ElementNodeInfo(String identity, Integer num, String str) {
        Intrinsics.checkNotNullParameter(identity, "identity");
        this.identity = identity;
        this.positionInList = num;
        this.fragmentTag = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementNodeInfo)) {
            return false;
        }
        ElementNodeInfo elementNodeInfo = (ElementNodeInfo) obj;
        // Intrinsics.areEqual is null-safe, so two null positions or two null tags count as equal.
        return Intrinsics.areEqual(this.identity, elementNodeInfo.identity) && Intrinsics.areEqual(this.positionInList, elementNodeInfo.positionInList) && Intrinsics.areEqual(this.fragmentTag, elementNodeInfo.fragmentTag);
    }

    public final int hashCode() {
        // Standard 31-multiplier combination in which null fields contribute 0; e.g. identity "a"
        // (hash 97) with both fields null gives (97*31+0)*31+0 = 93217.
        int m = this.identity.hashCode() * 31;
        Integer num = this.positionInList;
        int hashCode = (m + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.fragmentTag;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ElementNodeInfo(identity=");
        sb.append(this.identity);
        sb.append(", positionInList=");
        sb.append(this.positionInList);
        sb.append(", fragmentTag=");
        sb.append(this.fragmentTag);
        sb.append(')');
        return sb.toString();
    }
}
