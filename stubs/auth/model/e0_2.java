// Stand-in for Firebase Auth's per-provider user info under its R8 name auth.model.e0_2 (b = provider id,
// h = raw user info JSON).
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class e0_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<e0_2> CREATOR = new Parcelable.Creator<e0_2>() {
        @Override
        public e0_2 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String providerId = null;
            String rawUserInfo = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        providerId = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        rawUserInfo = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new e0_2(providerId, rawUserInfo);
        }

        @Override
        public e0_2[] newArray(int size) {
            return new e0_2[size];
        }
    };

    public final String b;
    public final String h;

    public e0_2(String providerId, String rawUserInfo) {
        this.b = providerId;
        this.h = rawUserInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, b, false);
        SafeParcelWriter.writeString(parcel, 2, h, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
