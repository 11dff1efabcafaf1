/*
 * Stores a last sign-in and a creation timestamp as longs, builds an instance from a JSON object,
 * and writes both as safe-parcel fields 1 and 2.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserMetadata implements SafeParcelable {
    public static final Parcelable.Creator<UserMetadata> CREATOR = new c8.b0_2(27);
    public final long lastSignInTimestamp;
    public final long creationTimestamp;

    public UserMetadata(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    /**
     * Returns null both for a null argument and when either key is missing or cannot be read as a
     * long, so callers cannot tell these cases apart; for example {"lastSignInTimestamp":5} yields
     * null because creationTimestamp is absent.
     */
    public static UserMetadata fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            long lastSignIn = json.getLong("lastSignInTimestamp");
            long creation = json.getLong("creationTimestamp");
            return new UserMetadata(lastSignIn, creation);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, this.lastSignInTimestamp);
        // Longs are always written, so a zero timestamp still appears in the parcel.
        SafeParcelWriter.writeLong(parcel, 2, this.creationTimestamp);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
