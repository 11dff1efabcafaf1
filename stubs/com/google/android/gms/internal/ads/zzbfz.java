// Part of the Google Mobile Ads stand-in (the SDK is not served): the SDK-internal media delegate the
// app's inlined MediaContent code queries; the placeholder media has no video.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzbfz {
    // the media's video controller state, none for the placeholder
    public zzdq zzh() throws RemoteException {
        return null;
    }

    // whether the media has video content
    public boolean zzl() throws RemoteException {
        return false;
    }
}
