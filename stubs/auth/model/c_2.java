// Stand-in for Firebase Auth's signed-in user data under its R8 name auth.model.c_2 (e = per-provider infos,
// j = new user, k = its metadata parcelable).
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

import da.g0_2;

public class c_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<c_2> CREATOR = new Parcelable.Creator<c_2>() {
        @Override
        public c_2 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            List<e0_2> infos = new ArrayList<>();
            boolean newUser = false;
            g0_2 metadata = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        infos = SafeParcelReader.createTypedList(parcel, header, e0_2.CREATOR);
                        break;
                    case 2:
                        newUser = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 3:
                        metadata = SafeParcelReader.createParcelable(parcel, header, g0_2.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new c_2(infos, newUser, metadata);
        }

        @Override
        public c_2[] newArray(int size) {
            return new c_2[size];
        }
    };

    public final List<e0_2> e;
    public final boolean j;
    public final g0_2 k;

    public c_2(List<e0_2> infos, boolean newUser, g0_2 metadata) {
        this.e = infos;
        this.j = newUser;
        this.k = metadata;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, e, false);
        SafeParcelWriter.writeBoolean(parcel, 2, j);
        SafeParcelWriter.writeParcelable(parcel, 3, k, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
