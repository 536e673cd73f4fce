package cn.draritro.gamesdk.base.util;

import android.util.Log;

import cn.draritro.gamesdk.base.util.log.LogMode;

/**
 * The SDK's debug log, written under one tag.
 */
public class Logger {

    private static final String TAG = "fuse_sdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(LogMode mode, String msg) {
        Log.d(TAG, "[" + mode + "] " + msg);
    }
}
