/*
 * Runs MGSDK's application hooks only in the app's main process. The current process counts as
 * main when its name, found from its pid, equals the package name. attachBaseContext stores that
 * name in appName, and onCreate, which the framework calls after it, reads it again.
 */
package com.garrivo.mobygamesdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

import org.garrivo.sdk.MGSDK;

public class MyApplication extends Application {
    private static final String TAG = "UnityApplication";

    private String appName;

    /**
     * Walks the running processes and returns the name of the one whose pid matches; the label
     * lookup must succeed first. If any step throws, that entry is skipped. With no match the
     * method returns null, which equals no package name, so both hooks log fail.
     */
    private String getAppName(int pID) {
        ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = this.getPackageManager();
        ApplicationInfo ai = null;
        ActivityManager.RunningAppProcessInfo info = null;
        CharSequence c = null;
        while (i.hasNext()) {
            try {
                info = (ActivityManager.RunningAppProcessInfo) (i.next());
                if (info.pid == pID) {
                    ai = pm.getApplicationInfo(info.processName,
                            PackageManager.GET_META_DATA);
                    c = pm.getApplicationLabel(ai);
                    return info.processName;
                }
            } catch (Exception e) {
                continue;
            }

        }

        return null;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appName = getAppName(android.os.Process.myPid());
        if (getPackageName().equals(appName)) {
            Log.d(TAG, "attachBaseContext: begin");
            MGSDK.attachBaseContext(this,base);
        } else {
            Log.d(TAG, "attachBaseContext: fail");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (getPackageName().equals(appName)) {
            Log.d(TAG, "initApplication: begin");
            MGSDK.initApplication(this);
        } else {
            Log.d(TAG, "initApplication: fail");
        }

    }

}
