// Stand-in for Google Play Billing's ProductDetails (the service is not served): a product the store
// offers. The stand-in store offers none, so none is ever made.
package com.android.billingclient.api;

public final class ProductDetails {
    private ProductDetails() {
    }
}
