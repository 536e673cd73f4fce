/*
 * Broadcast receiver that, on each connectivity change, reads the network code from IntenetUtil
 * and sends it to the game's onNetworkChanged method as JSON under network_type.
 */
package com.garrivo.mobysdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

/** Tells the game the network state whenever connectivity changes. */
public class NetworkReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkReceiver";

    private final Activity _activity;

    public NetworkReceiver(Activity activity) {
        _activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action the receiver gets is ignored; only CONNECTIVITY_ACTION produces a
        // message.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // The state is read through the held activity, not the broadcast's context; for example
        // Wi-Fi sends {"network_type":1}.
        int state = IntenetUtil.getNetworkState(_activity);
        Log.d(TAG, "onReceive: network " + state);
        Utils.sendMsgToUnity("network", Utils.json("network_type", state), "onNetworkChanged");
    }
}
