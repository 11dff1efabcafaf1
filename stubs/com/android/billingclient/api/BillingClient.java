// Stand-in for Google Play Billing's BillingClient (the service is not served): it connects to no store,
// so nothing is ever bought through it (no product is offered, a purchase flow is refused); a purchase
// the client is handed can be acknowledged.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class BillingClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    final PurchasesUpdatedListener listener;

    BillingClient(Builder builder) {
        this.listener = builder.listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK)));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = params.getPurchaseToken() == null || params.getPurchaseToken().isEmpty()
                ? BillingResponseCode.DEVELOPER_ERROR : BillingResponseCode.OK;
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(BillingResult.of(code)));
    }

    // The store offers nothing: every product asked for is unavailable.
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        main.post(() -> responseListener.onProductDetailsResponse(
                BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE), Collections.emptyList()));
    }

    // A purchase flow is refused; the purchases listener hears the refusal, as from Play.
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE);
        main.post(() -> listener.onPurchasesUpdated(result, null));
        return result;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(this);
        }
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }
}
