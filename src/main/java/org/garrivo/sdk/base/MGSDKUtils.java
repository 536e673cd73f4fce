/*
 * Reads values from the app's manifest meta-data, fetching the bundle anew on each call.
 */
package org.garrivo.sdk.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class MGSDKUtils {
    private static final String TAG = "MGSDKUtils";

    private static Bundle getMetaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // Both a package without meta-data and a failed lookup give an empty Bundle, so the
            // getters never see null.
            return metaData != null ? metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getMetaData: " + e);
            return new Bundle();
        }
    }

    public static int getIntMetaData(Context context, String name) {
        // A missing key, or one that is not an int, gives 0.
        return getMetaData(context).getInt(name);
    }

    public static String getStringMetaData(Context context, String name) {
        Object value = getMetaData(context).get(name);
        // A missing key gives "" here; a value of any other type is turned to text, so an int 42
        // gives "42".
        return value == null ? "" : String.valueOf(value);
    }
}
