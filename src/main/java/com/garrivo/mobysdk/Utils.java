package com.garrivo.mobysdk;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    private static final String TAG = "Utils";

    /** The game object in the Unity scene whose scripts receive the SDK's messages. */
    public static final String UNITY_OBJECT = "MobySDK";

    /** Sends data to the game's method as JSON text; action names the message in the log. */
    public static void sendMsgToUnity(String action, JSONObject data, String method) {
        Log.d(TAG, "sendMsgToUnity: " + action + " -> " + method);
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, method, data.toString());
    }

    /** A JSON object of the given keys and values, in pairs. */
    static JSONObject json(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
