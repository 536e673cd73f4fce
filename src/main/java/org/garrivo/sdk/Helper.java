/*
 * Returns the device's Android ID, read through MGSDKHelper's current activity.
 */
package org.garrivo.sdk;

import android.provider.Settings;

public class Helper {
    public static String getAndroidId() {
        return Settings.Secure.getString(MGSDKHelper.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
