/*
 * Turns the billing library's acknowledgement result into the stored premium flag. A response code
 * of OK writes true under "isPremiumAccount" in AppPrefs, and any other code is only logged.
 */
package a2;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.ads2.BillingManager;
import prefs.AppPrefs;

/**
 * Role 10: hears the acknowledgement of a remove-ads purchase. Only an acknowledged purchase makes
 * the account premium.
 */
public final class PurchaseHandler implements AcknowledgePurchaseResponseListener {
    public final int role;
    public final BillingManager manager;
    public final Purchase purchase;

    public PurchaseHandler(int role, BillingManager manager, Purchase purchase) {
        this.role = role;
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // This only ever writes true. A failed acknowledgement leaves the stored value as it
            // was, so an earlier premium state is not cleared.
            AppPrefs.putBoolean("isPremiumAccount", true);
            Log.d("BillingManager", "onAcknowledgePurchaseResponse: premium");
        } else {
            // The numeric response code is logged under the same tag as the success line, so both
            // outcomes can be filtered together.
            Log.d("BillingManager", "onAcknowledgePurchaseResponse: " + billingResult.getResponseCode());
        }
    }
}
