/*
 * Callback with a single method that receives a Play services Status.
 */
package auth.model;

import com.google.android.gms.common.api.Status;

public interface StatusListener {
    void onStatus(Status status);
}
