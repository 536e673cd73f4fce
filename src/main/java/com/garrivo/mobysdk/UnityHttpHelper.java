/*
 * Fetches a URL for the game on a new background thread per call through Net.http, then posts the
 * result to the main thread and sends it to the game's onRequestHttp method. A single lazily
 * created HttpRequest holds the main-thread handler used for that hand-off.
 */
package com.garrivo.mobysdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.garrivo.sdk.Net;
import org.json.JSONObject;

import java.io.IOException;

public class UnityHttpHelper {
    private static final String TAG = "UnityHttpHelper";

    /** Fetches a URL for the game off the main thread and sends the game its body, or the failure. */
    public static class HttpRequest {
        private static HttpRequest instance;

        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public static synchronized HttpRequest getInstance() {
            if (instance == null) {
                instance = new HttpRequest();
            }
            return instance;
        }

        public void requestUrl(final String url, final String token) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // code stays 0 on success; an IOException sets it to -1 and puts the
                    // exception's message in data instead of the body.
                    int code = 0;
                    String data;
                    try {
                        data = Net.http(url, token, null);
                    } catch (IOException e) {
                        Log.e(TAG, "requestUrl " + url + ": " + e);
                        code = -1;
                        data = e.getMessage();
                    }
                    final JSONObject message = Utils.json("url", url, "code", code, "data", data);
                    // The message is sent from the main looper through the handler, not from the
                    // worker thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Utils.sendMsgToUnity("requestHttp", message, "onRequestHttp");
                        }
                    });
                }
            }).start();
        }
    }
}
