/*
 * Static shortcuts around the running SDK. The game's activity and callback come from
 * MGSDK.getSDK(), and the game version set here is sent by Net with every request. The rest are
 * one-shot actions on the current activity: a per-install random id, the store page and process
 * exit.
 */
package org.garrivo.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import org.garrivo.sdk.base.MGCallback;

public class MGSDKHelper {
    private static final String TAG = "MGSDKHelper";

    /**
     * Empty until setGVersion runs, so requests sent earlier carry an empty gversion.
     */
    private static String m_gVersion = "";

    public static Activity getActivity() {
        return MGSDK.getSDK().getActivity();
    }

    public static MGCallback GetCallback() {
        return MGSDK.getSDK().getCallback();
    }

    public static void setGVersion(String gver) {
        Log.d(TAG, "setGVersion: " + gver);
        m_gVersion = gver;
    }

    public static String getGVersion() {
        return m_gVersion;
    }

    /** A random id made on the first call and kept for this install. */
    public static String UUID(Activity act) {
        SharedPreferences sp = act.getSharedPreferences("mgsdk", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = java.util.UUID.randomUUID().toString();
            // apply writes to disk in the background, but SharedPreferences updates its in-memory
            // copy at once, so a second call in the same run reads the same id.
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static void launchAppStore() {
        Activity act = getActivity();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + act.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            act.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "launchAppStore: no app store");
        }
    }

    public static void exitApp() {
        getActivity().finish();
        // finish alone would leave the process running; killing it ends the whole process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
