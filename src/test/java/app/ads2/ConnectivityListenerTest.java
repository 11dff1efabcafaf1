/*
 * Checks that BaseApp.connected follows the network callbacks registered with the
 * ConnectivityManager: reporting a network available sets it true, and reporting it lost sets it
 * false.
 */
package app.ads2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityListenerTest {
    @Test
    public void connectedFollowsTheNetwork() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = ShadowNetwork.newInstance(1);
        // Every registered callback is called; with none registered, the assertion below fails.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        assertTrue(BaseApp.connected);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            // The same Network instance that became available is reported lost.
            callback.onLost(network);
        }
        assertFalse(BaseApp.connected);
    }
}
