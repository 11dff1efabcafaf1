// Stand-in for a Firebase Auth parcelable (user metadata / credential) under its R8 name da.g0_2; its callers
// read none of its fields, so it carries none.
package da;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class g0_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<g0_2> CREATOR = new Parcelable.Creator<g0_2>() {
        @Override
        public g0_2 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new g0_2();
        }

        @Override
        public g0_2[] newArray(int size) {
            return new g0_2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
