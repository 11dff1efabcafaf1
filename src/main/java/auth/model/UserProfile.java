package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import auth.model.c_2;

import u7.a_2;

import java.util.ArrayList;
import java.util.List;

public final class UserProfile extends a8.l_2 {
    public static final Parcelable.Creator<UserProfile> CREATOR = new c8.b0_2(29);
    public final String uid;
    public String name;
    public List providers;
    public List mfaInfos;
    public final c_2 settings;

    /**
     * No argument is checked. name, providers and mfaInfos are non-final and may be replaced after
     * construction.
     */
    public UserProfile(String uid, String name, ArrayList providers, ArrayList mfaInfos, c_2 settings) {
        this.uid = uid;
        this.name = name;
        this.providers = providers;
        this.mfaInfos = mfaInfos;
        this.settings = settings;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 5 must keep matching what CREATOR reads back.
        int header = a_2.j1(20293, parcel);
        a_2.c1(parcel, 1, this.uid, false);
        a_2.c1(parcel, 2, this.name, false);
        a_2.g1(parcel, 3, this.providers, false);
        a_2.g1(parcel, 4, this.mfaInfos, false);
        a_2.b1(parcel, 5, this.settings, i, false);
        a_2.t1(header, parcel);
    }
}
