// Stand-in for Google Play Billing's Purchase (the service is not served): a purchase read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    // 1 = purchased, 2 = pending (stored as 4 in the purchase JSON)
    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }
}
