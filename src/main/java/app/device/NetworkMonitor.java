package app.device;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import app.service.util.ValueConsumer;

public class NetworkMonitor {

    private final ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    public NetworkMonitor(final ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    private ConnectionState computeState() {
        ConnectionState state = ConnectionState.UNKNOWN;
        // This is null when there is no default network, and that counts as not connected.
        NetworkInfo activeNetwork = this.connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            // We can assume the connection is valid
            state = ConnectionState.CONNECTED;
        } else {
            state = ConnectionState.NO_CONNECTED;
        }
        return state;
    }

    /**
     * Listen for network state changes.
     *
     * @param callback invoked after a network state change occurs with 'true' if the network is
     * connected, and 'false', otherwise.
     */
    public synchronized void startListening(final ValueConsumer<Boolean> callback) {
        // Only one registration exists at a time, so a second call is ignored even with a
        // different callback.
        if (networkCallback != null) {
            return;
        }
        NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
        networkCallback = new NetworkStateCallback(this, callback);
        connectivityManager.registerNetworkCallback(requestBuilder.build(), networkCallback);
    }

    public synchronized void stopListening() {
        if (networkCallback == null)
            return;
        // Does nothing when not listening. Clearing the field allows startListening to register
        // again.
        connectivityManager.unregisterNetworkCallback(networkCallback);
        networkCallback = null;
    }

    /**
     * Checks the current active network, independent of any registered callback.
     */
    public boolean isConnected() {
        return computeState() == ConnectionState.CONNECTED;
    }

    public enum ConnectionState {
        CONNECTED,
        NO_CONNECTED,
        UNKNOWN
    }
}
