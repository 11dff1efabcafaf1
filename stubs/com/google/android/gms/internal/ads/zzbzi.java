// Stand-in for Google Mobile Ads' query-info callback: zzb = failure message, zzc = query info.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzbzi {
    void zzb(String error) throws RemoteException;

    void zzc(String query, String queryJson, Bundle extras) throws RemoteException;
}
