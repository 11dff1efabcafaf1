/*
 * Connects to Google Play Billing and handles purchase updates, holding the product id
 * "remove_ads". The constructor wraps the client builder in a Lazy with onPurchasesUpdated as the
 * purchase listener, then creates the client and starts a connection whose BillingCallback
 * launches the purchase once setup succeeds. onPurchasesUpdated acknowledges each purchased item
 * not yet acknowledged and logs cancellations and errors under the listener's log tag.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import a2.PurchaseHandler;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

import oa.o0_2;

import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment;

public final class BillingManager {

    public final Context context;
    public final String productId;
    public final BillingUpdatesListener listener;
    /**
     * Shared with BillingCallback, which reuses this same client for every reconnect.
     */
    public final Lazy<BillingClient> billingClient;

    public BillingManager(FragmentActivity context, BillingUpdatesListener billingUpdatesListener) {
        this.context = context;
        this.productId = "remove_ads";
        this.listener = billingUpdatesListener;
        Lazy<BillingClient> ad2 = o0_2.K(() -> BillingClient.newBuilder(context).setListener(this::onPurchasesUpdated).enablePendingPurchases().build());
        this.billingClient = ad2;
        // Starting the connection in the constructor means setup, and with it the purchase launch,
        // begins as soon as the manager is created.
        ad2.getValue().startConnection(new BillingCallback(this, 0));
    }

    /**
     * The billing client calls this with a response code and the purchases it reports; the list
     * may be null even when the code is 0, so it is checked before iterating.
     */
    public final void onPurchasesUpdated(BillingResult billingResponse, List list) {
        o0_2.n(billingResponse, "billingResult");
        int a = billingResponse.getResponseCode();
        // 0 is OK and 1 is USER_CANCELED in BillingResponseCode; every other code is logged with
        // its number, e.g. "onPurchaseError: 7".
        if (a == 0) {
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();

                    // 1 is purchased, 2 pending.
                    int n = purchase.getPurchaseState();

                    // Pending and other states are skipped, so a pending purchase is acknowledged
                    // only if a later update reports it as purchased.
                    if (n == 1) {
                        // Only purchases not yet acknowledged are acknowledged.
                        if (!purchase.isAcknowledged()) {
                            String optString = purchase.getPurchaseToken();
                            if (optString == null) {
                                // A missing token stops processing of the rest of the list with an
                                // exception, since acknowledgement params cannot be built without
                                // one.
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgePurchaseParams parms = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(optString).build();
                            Lazy<BillingClient> billingClient = this.billingClient;
                            // Acknowledgement is asynchronous; its result goes to a
                            // PurchaseHandler built with this manager and the purchase.
                            billingClient.getValue().acknowledgePurchase(parms, new PurchaseHandler(10, this, purchase));
                        }
                    }
                }
            }
        } else if (a == 1) {
            BillingUpdatesListener billingUpdatesListener = this.listener;
            // The listener is cast to SettingsViewFragment here and below, so the log tag is read
            // from that fragment.
            Log.d(((SettingsViewFragment) billingUpdatesListener).logTag, "onPurchaseCanceled: ");
        } else {
            BillingUpdatesListener billingUpdatesListener2 = this.listener;
            SettingsViewFragment fragment2 = (SettingsViewFragment) billingUpdatesListener2;
            String error = "onPurchaseError: " + a;
            Log.d(fragment2.logTag, error);
        }
    }
}
