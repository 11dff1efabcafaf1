package app.ads2;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;

import a2.PurchaseHandler;
import app.steps.util.ShutdownHook;

import java.util.Iterator;
import java.util.List;

import oa.o0_2;

import org.json.JSONObject;

import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment;

public final class BillingManager {

    public final Context context;
    public final String productId;
    public final BillingUpdatesListener listener;
    public final zd.j_2 billingClient;

    /**
     * The billing connection starts as soon as the manager is built, using a callback of mode 0.
     */
    public BillingManager(FragmentActivity context, BillingUpdatesListener billingUpdatesListener) {
        this.context = context;
        this.productId = "remove_ads";
        this.listener = billingUpdatesListener;
        zd.j_2 ad2 = o0_2.K(new ShutdownHook(this, 21));
        this.billingClient = ad2;
        ((a4.b_2) ad2.getValue()).e(new BillingCallback(this, 0));
    }

    public final void onPurchasesUpdated(a4.j_2 billingResponse, List list) {
        o0_2.n(billingResponse, "billingResult");
        int a = billingResponse.a;
        // Purchases are checked only on code 0. Code 1 is logged as a cancel, and any other code
        // is logged with its value.
        if (a == 0) {
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();

                    int it1 = purchase.c.optInt("purchaseState", 1);
                    // A raw state of 4 maps to 2. Any other value, including the default 1 when
                    // the field is absent, maps to 1.
                    int n = it1 == 4 ? 2 : 1;

                    // Only purchases mapped to 1 go on to acknowledgement.
                    if (n == 1) {
                        JSONObject jSONObject = purchase.c;
                        // A missing acknowledged flag counts as true, so only purchases explicitly
                        // marked false are acknowledged.
                        if (!jSONObject.optBoolean("acknowledged", true)) {
                            // The token field is preferred, and purchaseToken is used when it is
                            // absent.
                            String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                            if (optString == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            i1.u_2 parms = new i1.u_2();
                            parms.b = optString;
                            zd.j_2 billingClient = this.billingClient;
                            ((a4.b_2) billingClient.getValue()).a(parms, new PurchaseHandler(10, this, purchase));
                        }
                    }
                }
            }
        } else if (a == 1) {
            BillingUpdatesListener billingUpdatesListener = this.listener;
            // listener must be a SettingsViewFragment for both log branches, or the cast throws.
            Log.d(((SettingsViewFragment) billingUpdatesListener).logTag, "onPurchaseCanceled: ");
        } else {
            BillingUpdatesListener billingUpdatesListener2 = this.listener;
            SettingsViewFragment fragment2 = (SettingsViewFragment) billingUpdatesListener2;
            String error = "onPurchaseError: " + a;
            Log.d(fragment2.logTag, error);
        }
    }
}
