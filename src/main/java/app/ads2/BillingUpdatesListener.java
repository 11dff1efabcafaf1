package app.ads2;

/**
 * The screen a BillingManager reports to.
 */
public interface BillingUpdatesListener {
}
