// Stand-in for Google Mobile Ads' AdRequest (the SDK is not served): a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest(Builder builder) {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
