// Stand-in for Google Play Billing's BillingClientStateListener (the service is not served).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
