// Stand-in for Firebase Auth's merged Parcelable.Creator under the R8 name c8.b0_2: each kind reads back the
// fields its class writes (24 UserInfoBundle, 27 UserMetadata, 28 FirebaseUserData, 29 UserProfile).
package c8;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import auth.model.FirebaseUserData;
import auth.model.TokenData;
import auth.model.UserInfoBundle;
import auth.model.UserMetadata;
import auth.model.UserProfile;
import auth.model.c_2;
import da.g0_2;

public final class b0_2 implements Parcelable.Creator {
    private final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ClassLoader loader = b0_2.class.getClassLoader();
        // Fields by id; a list field not present stays empty.
        Object[] values = new Object[7];
        ArrayList<Object> list3 = new ArrayList<>();
        ArrayList<Object> list4 = new ArrayList<>();
        ArrayList<Object> list1 = new ArrayList<>();
        ArrayList<Object> list6 = new ArrayList<>();
        long long1 = 0L;
        long long2 = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            switch (kind * 100 + id) {
                case 2401:
                    values[1] = SafeParcelReader.createParcelable(parcel, header, c_2.CREATOR);
                    break;
                case 2402:
                    values[2] = SafeParcelReader.createParcelable(parcel, header, TokenData.CREATOR);
                    break;
                case 2403:
                case 2804:
                    values[id] = SafeParcelReader.createParcelable(parcel, header, g0_2.CREATOR);
                    break;
                case 2701:
                    long1 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2702:
                    long2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2801:
                    SafeParcelReader.readList(parcel, header, list1, loader);
                    break;
                case 2802:
                    values[2] = SafeParcelReader.createParcelable(parcel, header, UserProfile.CREATOR);
                    break;
                case 2803:
                case 2901:
                case 2902:
                    values[id] = SafeParcelReader.createString(parcel, header);
                    break;
                case 2805:
                case 2905:
                    values[5] = SafeParcelReader.createParcelable(parcel, header, c_2.CREATOR);
                    break;
                case 2806:
                    SafeParcelReader.readList(parcel, header, list6, loader);
                    break;
                case 2903:
                    SafeParcelReader.readList(parcel, header, list3, loader);
                    break;
                case 2904:
                    SafeParcelReader.readList(parcel, header, list4, loader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 24:
                return new UserInfoBundle((c_2) values[1], (TokenData) values[2], (g0_2) values[3]);
            case 27:
                return new UserMetadata(long1, long2);
            case 28:
                return new FirebaseUserData(list1, (UserProfile) values[2], (String) values[3], (g0_2) values[4], (c_2) values[5], list6);
            case 29:
                return new UserProfile((String) values[1], (String) values[2], list3, list4, (c_2) values[5]);
            default:
                throw new IllegalStateException("no creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 24:
                return new UserInfoBundle[size];
            case 28:
                return new FirebaseUserData[size];
            case 29:
                return new UserProfile[size];
            default:
                return new UserMetadata[size];
        }
    }
}
