/*
 * Logs a screen event through the shared analytics instance and checks that a log line under tag
 * FA names the event.
 */
package app.ads2;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHolderTest {
    @Test
    public void screenEventIsRecorded() {
        AnalyticsHolder.analytics.logEvent("settings_screen", null);
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.contains("settings_screen")));
    }
}
