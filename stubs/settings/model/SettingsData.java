// Stand-in for Crashlytics' settings Settings (expiry, session and feature data, on-demand upload limits).
package settings.model;

import features.FeatureFlags;
import session.SessionConfig;

/**
 * Holds Crashlytics settings values that are set once in the constructor, with no range or null
 * checks.
 */
public final class SettingsData {
    public final long expiresAtMillis;
    public final SessionConfig session;
    public final FeatureFlags features;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public SettingsData(long expiresAtMillis, SessionConfig session, FeatureFlags features, double onDemandUploadRatePerMinute,
                        double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.session = session;
        this.features = features;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
