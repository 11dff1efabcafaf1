/*
 * Holds an optional token and refresh token plus an expired flag, and writes them as safe-parcel
 * fields 1 to 3. The three-argument constructor requires both strings to be non-empty, while the
 * one-argument constructor leaves both null.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import auth.model.m_2;
import auth.model.n_2;

public final class TokenData implements SafeParcelable {
    public static final Parcelable.Creator<TokenData> CREATOR = new n_2(1);
    public final String token;
    public final String refreshToken;
    public final boolean expired;

    /**
     * Both strings go through Preconditions.checkNotEmpty before assignment, and the result of m_2.d(refreshToken) is
     * discarded.
     */
    public TokenData(String token, String refreshToken, boolean expired) {
        Preconditions.checkNotEmpty(token);
        Preconditions.checkNotEmpty(refreshToken);
        this.token = token;
        this.refreshToken = refreshToken;
        // m_2.d runs after both fields are set, so an exception it throws escapes the constructor.
        m_2.d(refreshToken);
        this.expired = expired;
    }

    /**
     * Used when no token pair exists; token and refreshToken stay null, and writeString with false
     * then omits fields 1 and 2 from the parcel.
     */
    public TokenData(boolean expired) {
        this.expired = expired;
        this.refreshToken = null;
        this.token = null;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.token, false);
        SafeParcelWriter.writeString(parcel, 2, this.refreshToken, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.expired);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
