// Stand-in for Google Mobile Ads' MediaContent (the SDK is not served): the type a native ad's media has.
package com.google.android.gms.ads;

public interface MediaContent {
}
