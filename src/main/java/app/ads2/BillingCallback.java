/*
 * Listens for the connection state of a BillingManager's billing client. When setup finishes with
 * response code 0 (BillingResponseCode.OK) it asks the owner's listener, a SettingsViewFragment,
 * to launch the purchase. When the service disconnects it starts a new connection with a fresh
 * callback of the other mode, so reconnection continues after every drop.
 */
package app.ads2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.Lazy;

import oa.o0_2;

import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment;

public final class BillingCallback implements BillingClientStateListener {

    /**
     * BillingManager creates the first callback with 0; each reconnect flips the mode between 0
     * and 1, e.g. 0, then 1, then 0 across two drops.
     */
    public final int mode;
    public final BillingManager owner;

    public BillingCallback(BillingManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        int mode = this.mode;
        BillingManager owner = this.owner;
        switch (mode) {
            case 0:
                Lazy<BillingClient> billingClient = owner.billingClient;
                // Reconnects through the owner's shared client, handing the next callback mode 1
                // so its own disconnect will go back to mode 0.
                billingClient.getValue().startConnection(new BillingCallback(owner, 1));
                return;
            default:
                Lazy<BillingClient> billingClient2 = owner.billingClient;
                billingClient2.getValue().startConnection(new BillingCallback(owner, 0));
                return;
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int mode = this.mode;
        BillingManager owner = this.owner;
        switch (mode) {
            case 0:
                o0_2.n(billingResult, "billingResult");
                // Any code other than 0 leaves the screen as it is with no purchase flow started
                // and nothing logged here.
                if (billingResult.getResponseCode() == 0) {
                    // The listener is cast to SettingsViewFragment, so any other
                    // BillingUpdatesListener type throws ClassCastException; because this runs on
                    // every successful setup, a reconnect after a drop launches the purchase
                    // again.
                    BillingUpdatesListener billingUpdatesListener = owner.listener;
                    ((SettingsViewFragment) billingUpdatesListener).launchPurchase();
                }
                return;
            default:
                o0_2.n(billingResult, "billingResult");
                if (billingResult.getResponseCode() == 0) {
                    BillingUpdatesListener billingUpdatesListener2 = owner.listener;
                    ((SettingsViewFragment) billingUpdatesListener2).launchPurchase();
                }
                return;
        }
    }
}
