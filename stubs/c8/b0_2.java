// Stand-in for Firebase Auth's merged Parcelable.Creator under the R8 name c8.b0_2: kind 27 reads back a
// UserMetadata (fields 1 last sign-in, 2 creation time).
package c8;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import auth.model.UserMetadata;

public final class b0_2 implements Parcelable.Creator {
    private final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 27) {
            throw new IllegalStateException("no creator of kind " + kind);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long lastSignIn = 0L;
        long creation = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    lastSignIn = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    creation = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserMetadata(lastSignIn, creation);
    }

    @Override
    public Object[] newArray(int size) {
        return new UserMetadata[size];
    }
}
