/*
 * Holds a class name, the list of its ancestor names and an internal flag, and writes them to an
 * Android Parcel. Equality and hashing use all three fields; because List equality is ordered, the
 * same ancestors in another order make a different definition.
 */
package app.replay.wireframe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassDefinition implements Parcelable {
    /**
     * Parcelable entry point that rebuilds instances from a Parcel.
     */
    @NotNull
    public static final Creator<ClassDefinition> CREATOR =
            new creators.ClassDefinitionCreator(11);

    public final String className;

    public final List<String> ancestors;

    public final boolean isInternal;

    public int describeContents() {
        return 0;
    }

    /**
     * The given list is stored as is, not copied, so later changes to it by the caller show up in
     * this object's hash and equality.
     */
    public ClassDefinition(@NotNull String str, @NotNull ArrayList<String> arrayList, boolean z) {
        Intrinsics.checkNotNullParameter(str, "className");
        Intrinsics.checkNotNullParameter(arrayList, "ancestors");
        this.className = str;
        this.ancestors = arrayList;
        this.isInternal = z;
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClassDefinition(className=");
        sb.append(this.className);
        sb.append(", ancestors=");
        sb.append(this.ancestors);
        sb.append(", isInternal=");
        sb.append(this.isInternal);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        // A chain that multiplies by 31 after each field. For example, a name hash of 2, an
        // ancestors hash of 5 and an internal flag give ((2 * 31) + 5) * 31 + 1 = 2078.
        int hashCode = this.className.hashCode() * 31;
        int hashCode2 = (this.ancestors.hashCode() + hashCode) * 31;
        return hashCode2 + (this.isInternal ? 1 : 0);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassDefinition)) {
            return false;
        }
        ClassDefinition classDefinition = (ClassDefinition) obj;
        if (!Intrinsics.areEqual((Object) this.className, (Object) classDefinition.className)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.ancestors, (Object) classDefinition.ancestors)) {
            return false;
        }
        return this.isInternal == classDefinition.isInternal;
    }

    /**
     * Writes the name, then the ancestor list, then the flag as int 1 or 0; a reader must take
     * them back in this same order.
     */
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.className);
        parcel.writeStringList(this.ancestors);
        parcel.writeInt(this.isInternal ? 1 : 0);
    }
}
