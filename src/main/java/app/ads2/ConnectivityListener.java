/*
 * Network callback that forwards connectivity changes to a listener: onAvailable reports connected
 * and onLost reports disconnected through setNetworkConnected. The listener must be a BaseApp, and
 * it is assigned after construction, so events arriving before it is set are only logged.
 */
package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import java.lang.ref.WeakReference;

import oa.o0_2;

import of.ConnectivityAware;
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp;

public final class ConnectivityListener extends ConnectivityManager.NetworkCallback {

    public final WeakReference contextRef;

    public final String tag;
    /**
     * Assigned by the owner after construction; while null, network events are logged and go no
     * further.
     */
    public ConnectivityAware listener;

    public ConnectivityListener(Context context) {
        this.contextRef = new WeakReference(context);
        this.tag = "ConnectivityListener";
    }


    @Override
    public final void onAvailable(Network network) {
        o0_2.n(network, "network");
        Log.d(this.tag, "onAvailable: Network is available");
        ConnectivityAware listener = this.listener;
        // The listener is cast to BaseApp, so any other ConnectivityAware type here throws
        // ClassCastException.
        if (listener != null) {
            ((BaseApp) listener).setNetworkConnected(true);
        }
    }

    @Override
    public final void onLost(Network network) {
        o0_2.n(network, "network");
        String str = this.tag;
        Log.d(str, "onLost: Network is lost");
        ConnectivityAware listener = this.listener;
        if (listener != null) {
            ((BaseApp) listener).setNetworkConnected(false);
        }
    }

}
