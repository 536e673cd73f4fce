package cn.draritro.gamesdk.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneInfoUtil {

    /** The game's version name from its package, or "" when it cannot be read. */
    public static String getGameVersion(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.d("getGameVersion : " + e);
            return "";
        }
    }
}
