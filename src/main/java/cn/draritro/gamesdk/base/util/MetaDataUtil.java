package cn.draritro.gamesdk.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the SDK's settings from the application's manifest meta-data.
 */
public class MetaDataUtil {

    private static final String KEY_MAJIA = "kkk_majia";
    private static final String KEY_BUGLY_APPID = "BUGLY_APPID";
    private static final String KEY_BUGLY_ENABLE_DEBUG = "BUGLY_ENABLE_DEBUG";

    private static Bundle getMetaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return metaData == null ? new Bundle() : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.d("getMetaData : " + e);
            return new Bundle();
        }
    }

    /** Whether the app is a majia (alternate-skin) package; false when not set. */
    public static boolean getMaJiaFlag(Context context) {
        return getMetaData(context).getBoolean(KEY_MAJIA);
    }

    /** The Bugly app id, or null when not set. aapt stores an all-digit id as a number, so it is read as text. */
    public static String getBuglyAppId(Context context) {
        Object appId = getMetaData(context).get(KEY_BUGLY_APPID);
        return appId == null ? null : String.valueOf(appId);
    }

    /** Whether Bugly runs in debug mode; false when not set. */
    public static boolean getBuglyEnableDebug(Context context) {
        return getMetaData(context).getBoolean(KEY_BUGLY_ENABLE_DEBUG);
    }
}
