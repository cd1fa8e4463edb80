package com.pelvora.rxnetwork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity of the device, read from the {@link ConnectivityManager}.
 */
public final class RxNetwork {

    private RxNetwork() {
    }

    /**
     * True when the active network is connected (or connecting), false when there is none.
     */
    @SuppressWarnings("deprecation")
    public static boolean getConnectivityStatus(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
