// Stand-in for Firebase Auth's merged Parcelable.Creator under the R8 name auth.model.n_2: kind 1 reads
// back a TokenData (fields 1 token, 2 refresh token, 3 expired).
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class n_2 implements Parcelable.Creator {
    private final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 1) {
            throw new IllegalStateException("no creator of kind " + kind);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        String refreshToken = null;
        boolean expired = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    refreshToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    expired = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // TokenData(boolean) is the one form that carries no strings.
        return token == null && refreshToken == null ? new TokenData(expired) : new TokenData(token, refreshToken, expired);
    }

    @Override
    public Object[] newArray(int size) {
        return new TokenData[size];
    }
}
