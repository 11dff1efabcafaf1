/*
 * Wraps a c_2 user with a TokenData derived from it and the user's k value, and writes the three
 * as safe-parcel fields 1 to 3. The one-argument constructor scans user.e for the last entry with
 * a non-empty h. It builds a TokenData from that entry's b and h plus user.j, and falls back to a
 * token-less TokenData carrying only user.j.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import da.g0_2;

import auth.model.c_2;
import auth.model.e0_2;

import java.util.List;

public final class UserInfoBundle implements SafeParcelable {
    public static final Parcelable.Creator<UserInfoBundle> CREATOR = new c8.b0_2(24);
    public final c_2 user;
    public TokenData tokenData;
    public final g0_2 extra;

    public UserInfoBundle(c_2 user) {
        Preconditions.checkNotNull(user);
        this.user = user;
        List list = user.e;
        this.tokenData = null;
        // The last entry with a non-empty value wins
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(((e0_2) list.get(i)).h)) {
                // TokenData also requires b to be non-empty, so an entry with non-empty h but
                // empty b throws; for entries with h of "", "x" and "y", the third entry's b and h
                // are used.
                this.tokenData = new TokenData(((e0_2) list.get(i)).b, ((e0_2) list.get(i)).h, user.j);
            }
        }
        if (this.tokenData == null) {
            this.tokenData = new TokenData(user.j);
        }
        this.extra = user.k;
    }

    /**
     * Stores the three parts as given with no checks, so tokenData may be null here, unlike after
     * the other constructor.
     */
    public UserInfoBundle(c_2 user, TokenData tokenData, g0_2 extra) {
        this.user = user;
        this.tokenData = tokenData;
        this.extra = extra;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.user, i, false);
        // A null tokenData or extra is omitted from the parcel because false is passed for writing
        // nulls.
        SafeParcelWriter.writeParcelable(parcel, 2, this.tokenData, i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.extra, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
