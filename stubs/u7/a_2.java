// Stand-in for Play services' SafeParcelWriter under its R8 name u7.a_2: each member hands on to the real
// writer (j1 = beginObjectHeader, t1 = finishObjectHeader, Z0/O0/c1/b1/g1 = writeLong/writeBoolean/writeString/
// writeParcelable/writeList).
package u7;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class a_2 {
    private a_2() {
    }

    /** The first argument is the header magic (20293), which the real writer supplies itself. */
    public static int j1(int magic, Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void t1(int header, Parcel parcel) {
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static void Z0(Parcel parcel, int id, long value) {
        SafeParcelWriter.writeLong(parcel, id, value);
    }

    public static void O0(Parcel parcel, int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    public static void c1(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void b1(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static void g1(Parcel parcel, int id, java.util.List value, boolean writeNull) {
        SafeParcelWriter.writeList(parcel, id, value, writeNull);
    }
}
