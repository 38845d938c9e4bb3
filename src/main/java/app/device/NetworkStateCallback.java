package app.device;

import android.net.ConnectivityManager;
import android.net.Network;

import app.service.util.ValueConsumer;

/**
 * Reports true when a matching network becomes available and false when one is lost. Networks are
 * not tracked individually.
 */
class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    final ValueConsumer<Boolean> callback;
    final NetworkMonitor monitor;

    NetworkStateCallback(final NetworkMonitor monitor, final ValueConsumer<Boolean> callback) {
        this.monitor = monitor;
        this.callback = callback;
    }

    @Override
    public void onAvailable(Network network) {
        callback.accept(true);
    }

    @Override
    public void onLost(Network network) {
        callback.accept(false);
    }
}
