// Part of the Google Mobile Ads stand-in (the SDK is not served): the SDK-internal video state a
// VideoController is handed.
package com.google.android.gms.internal.ads;

public class zzdq {
}
