package org.garrivo.sdk.utils;

import android.content.Context;
import android.util.Log;

import stubs.OaidProvider;

/** Asks the OAID provider for the device's id as soon as the activity has its context. */
public class MiitEntryInit {
    private static final String TAG = "MiitEntryInit";

    public static void attachBaseContext(Context base) {
        OIADHelper.oaid = OaidProvider.getOaid(base);
        Log.d(TAG, "attachBaseContext: oaid " + OIADHelper.oaid);
    }
}
