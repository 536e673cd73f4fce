/*
 * Runs a permission request in two steps. chekPermissions answers at once when nothing is missing;
 * otherwise it stores the listener and asks the system only for the missing permissions. The
 * activity must then pass its onRequestPermissionsResult on to the method of the same name here,
 * which answers the stored listener.
 */
package org.garrivo.sdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Asks for the permissions that are not granted yet and answers once whether all were granted. */
public class PermissionsUtils {
    private static final String TAG = "PermissionsUtils";
    /**
     * Results under any other request code are left alone, so the activity's own requests are not
     * consumed.
     */
    private static final int REQUEST_CODE = 100;
    private static PermissionsUtils instance;

    /** When a permission is refused, also open this app's page in the system settings. */
    public static boolean showSystemSetting = true;

    /**
     * Only one request is remembered; a second chekPermissions before the answer replaces the
     * first listener.
     */
    private IPermissionsResult mPermissionsResult;

    public static synchronized PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    public void chekPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionsResult.passPermissons();
            return;
        }
        mPermissionsResult = permissionsResult;
        context.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode != REQUEST_CODE || mPermissionsResult == null) {
            return;
        }
        IPermissionsResult permissionsResult = mPermissionsResult;
        // Cleared before answering, so a repeated or late result for the same code does nothing.
        mPermissionsResult = null;
        // The first refusal ends the check: with grantResults {GRANTED, DENIED} the listener gets
        // forbitPermissons once, after the settings page has been opened if showSystemSetting is
        // set.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "onRequestPermissionsResult: refused");
                if (showSystemSetting) {
                    context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + context.getPackageName())));
                }
                permissionsResult.forbitPermissons();
                return;
            }
        }
        permissionsResult.passPermissons();
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
