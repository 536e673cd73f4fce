package cn.draritro.gamesdk.base.util.log;

import cn.draritro.gamesdk.base.util.Logger;

import org.json.JSONObject;

/**
 * Writes the SDK's run log: an event name, its mode, a message and optional extra fields.
 */
public class RunLogManager {

    public static void putLogSdkV1(String event, LogMode mode, String message, JSONObject extra) {
        Logger.d(mode, event + " : " + message + (extra == null ? "" : " " + extra));
    }
}
