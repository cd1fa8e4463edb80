/*
 * Registers itself for the system connectivity broadcast when constructed. On each broadcast it
 * rechecks the active network and calls the registered callbacks only when the connected state
 * differs from the last one seen. The first instance built is kept in a static field, and later
 * instances still register and notify their own listeners.
 */
package io.onetap.kit.sync.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the device's connectivity and tells its listeners when it goes up or down.
 * The first one made is the default instance.
 */
public class NetworkListener extends BroadcastReceiver {

    public interface ConnectivityChange {
        void onChange(boolean connected, NetworkListener listener);
    }

    private static NetworkListener defaultInstance;

    private final Context context;
    /**
     * Copy-on-write, so a callback can add or remove listeners while onReceive is iterating,
     * without a ConcurrentModificationException.
     */
    private final List<ConnectivityChange> listeners = new CopyOnWriteArrayList<>();
    /**
     * The last state seen by onReceive, which suppresses repeat notifications; isConnected reads
     * the system state afresh instead.
     */
    private boolean connected;

    public NetworkListener(Context context) {
        // Keeps the application context, so the registration does not hold an activity alive.
        this.context = context.getApplicationContext();
        this.connected = readConnected();
        this.context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Locks the class, the same lock as the static synchronized getter, so the default
        // instance is set once and read consistently.
        synchronized (NetworkListener.class) {
            if (defaultInstance == null) {
                defaultInstance = this;
            }
        }
    }

    public static synchronized NetworkListener getDefaultInstance() {
        return defaultInstance;
    }

    public boolean isConnected() {
        return readConnected();
    }

    public void addListener(ConnectivityChange listener) {
        // The contains check skips duplicates, so a listener is called once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectivityChange listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean now = readConnected();
        // A broadcast that leaves the state unchanged, such as a switch between two connected
        // networks, notifies nobody.
        if (now == connected) {
            return;
        }
        connected = now;
        for (ConnectivityChange listener : listeners) {
            listener.onChange(now, this);
        }
    }

    private boolean readConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing manager or no active network counts as disconnected.
        return info != null && info.isConnected();
    }
}
