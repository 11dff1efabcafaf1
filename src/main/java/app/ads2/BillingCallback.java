package app.ads2;

import oa.o0_2;

import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment;

/**
 * mode selects one of two callbacks with the same behaviour. Each reconnects using the other mode.
 */
public final class BillingCallback implements a4.c_2 {

    public final int mode;
    public final BillingManager owner;

    public BillingCallback(BillingManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * On a lost connection, a new connection starts with a callback of the opposite mode, so
     * retries alternate between 0 and 1.
     */
    public final void a() {
        int mode = this.mode;
        BillingManager owner = this.owner;
        switch (mode) {
            case 0:
                zd.j_2 billingClient = owner.billingClient;
                ((a4.b_2) billingClient.getValue()).e(new BillingCallback(owner, 1));
                return;
            default:
                zd.j_2 billingClient2 = owner.billingClient;
                ((a4.b_2) billingClient2.getValue()).e(new BillingCallback(owner, 0));
                return;
        }
    }

    public final void b(a4.j_2 billingResult) {
        int mode = this.mode;
        BillingManager owner = this.owner;
        switch (mode) {
            case 0:
                o0_2.n(billingResult, "billingResult");
                // Only response code 0 launches the purchase. listener must be a
                // SettingsViewFragment or the cast throws.
                if (billingResult.a == 0) {
                    BillingUpdatesListener billingUpdatesListener = owner.listener;
                    ((SettingsViewFragment) billingUpdatesListener).launchPurchase();
                }
                return;
            default:
                o0_2.n(billingResult, "billingResult");
                if (billingResult.a == 0) {
                    BillingUpdatesListener billingUpdatesListener2 = owner.listener;
                    ((SettingsViewFragment) billingUpdatesListener2).launchPurchase();
                }
                return;
        }
    }
}
