/*
 * Holds a user's info list, profile, id, metadata, session and enrollment list in final fields,
 * and writes them to a Parcel as safe-parcel fields 1 to 6. The constructor checks four of the six
 * values before storing them, and writeToParcel emits the fields in the same order as the
 * constructor arguments.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import da.g0_2;

import auth.model.c_2;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseUserData extends a8.l_2 {
    public static final Parcelable.Creator<FirebaseUserData> CREATOR = new c8.b0_2(28);
    public final List infos;
    public final UserProfile userDetail;
    public final String id;
    public final g0_2 metadata;
    public final c_2 session;
    public final List enrollments;

    /**
     * infos, userDetail and enrollments must be non-null and id must be non-empty, or
     * Preconditions throws before the later fields are set; metadata and session are not checked
     * and may be null.
     */
    public FirebaseUserData(ArrayList infos, UserProfile userDetail, String id, g0_2 metadata, c_2 session, ArrayList enrollments) {
        Preconditions.checkNotNull(infos);
        this.infos = infos;
        Preconditions.checkNotNull(userDetail);
        this.userDetail = userDetail;
        Preconditions.checkNotEmpty(id);
        this.id = id;
        this.metadata = metadata;
        this.session = session;
        Preconditions.checkNotNull(enrollments);
        this.enrollments = enrollments;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each write passes false for writing nulls, so a null metadata or session is left out of
        // the parcel rather than written as an empty slot; finishObjectHeader records the total
        // length from the header position.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeList(parcel, 1, this.infos, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.userDetail, i, false);
        SafeParcelWriter.writeString(parcel, 3, this.id, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.metadata, i, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.session, i, false);
        SafeParcelWriter.writeList(parcel, 6, this.enrollments, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
