/*
 * Holds a uid, a name, provider and MFA info lists and a c_2 settings object, and writes them as
 * safe-parcel fields 1 to 5 in that order.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import auth.model.c_2;

import java.util.ArrayList;
import java.util.List;

public final class UserProfile extends a8.l_2 {
    public static final Parcelable.Creator<UserProfile> CREATOR = new c8.b0_2(29);
    public final String uid;
    /**
     * name, providers and mfaInfos are not final and can be replaced after construction, unlike
     * uid and settings.
     */
    public String name;
    public List providers;
    public List mfaInfos;
    public final c_2 settings;

    /**
     * No argument is checked, so any may be null, and the lists are stored as passed, not copied.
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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Null strings, lists or settings are left out of the parcel because each write passes
        // false for writing nulls.
        SafeParcelWriter.writeString(parcel, 1, this.uid, false);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeList(parcel, 3, this.providers, false);
        SafeParcelWriter.writeList(parcel, 4, this.mfaInfos, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.settings, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
