/*
 * Maps the device's active network connection to one of four int codes, which callers such as
 * NetworkReceiver pass on to the game.
 */
package com.garrivo.mobysdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class IntenetUtil {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_OTHER = 3;

    /** The type of the active network: none, Wi-Fi, mobile or other. */
    public static int getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing connectivity service, no active network, or a network that is not yet
        // connected all yield NETWORK_NONE (0).
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Ethernet, Bluetooth and any other type fall through to NETWORK_OTHER (3).
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            default:
                return NETWORK_OTHER;
        }
    }
}
