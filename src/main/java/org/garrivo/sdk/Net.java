/*
 * Talks to the garrivo server. Every call starts from appid and gversion, adds its own fields and
 * goes through post. post encodes a form body on the caller's thread, sends it with http on a
 * fresh thread, and hands the body or a failure to the callback on the main thread. A callback may
 * be null, as for action logs, and then the answer is dropped. http can also be used on its own as
 * a blocking call.
 */
package org.garrivo.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.garrivo.sdk.base.MGSDKUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The garrivo server's calls. Each runs off the main thread and hands its callback the answer on the main thread.
 */
public class Net {
    private static final String TAG = "Net";
    /**
     * Made on first use under the class lock, then shared.
     */
    private static Net instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized Net getInstance() {
        if (instance == null) {
            instance = new Net();
        }
        return instance;
    }

    /** Signs the channel's user in to the garrivo server, which checks the channel login by sdk, guid and deployid. */
    public void callThirdPartyUserPassApi(String uid, IHttpCallback callback) {
        // baseParams comes first, and its LinkedHashMap keeps insertion order, so appid and
        // gversion lead every body.
        Map<String, String> params = baseParams();
        params.put("uid", uid);
        params.put("sdk", MGSDK.getVar("sdk"));
        params.put("guid", MGSDK.getVar("guid"));
        params.put("deployid", MGSDK.getVar("deployid"));
        post("/V1/User/thirdParty", params, callback);
    }

    /** Asks the server for a bill for the game's order; the answer's data holds its billno. */
    public void callThirdPartyPay(String productId, String price, String payInfo, IHttpCallback callback) {
        Map<String, String> params = baseParams();
        UserInfo user = MGDatas.getInstance().getUserInfo();
        // With no signed-in user the account is sent as an empty string rather than failing.
        params.put("account", user == null ? "" : user.getUserId());
        params.put("product_id", productId);
        params.put("price", price);
        params.put("payinfo", payInfo);
        post("/V1/Pay/create", params, callback);
    }

    public void ActionLogEvent(String event, String params) {
        Map<String, String> values = baseParams();
        values.put("event", event);
        values.put("params", params);
        post("/V1/Log/action", values, null);
    }

    private Map<String, String> baseParams() {
        Map<String, String> params = new LinkedHashMap<>();
        // Bundle.getInt gives 0 for a missing key, so an app without mgAppId meta-data sends
        // appid=0.
        params.put("appid", "" + MGSDKUtils.getIntMetaData(MGSDKHelper.getActivity(), "mgAppId"));
        params.put("gversion", MGSDKHelper.getGVersion());
        return params;
    }

    private void post(String path, Map<String, String> params, final IHttpCallback callback) {
        final String url = Configs.ServerUrl + path;
        final StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Keys go in as they are, and values are URL-encoded as UTF-8 with null sent as
                // empty; for example uid "a b&c" after the base fields gives ...&uid=a+b%26c.
                body.append(body.length() == 0 ? "" : "&").append(param.getKey()).append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this is not reached in
            // practice.
            throw new IllegalStateException(e);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String response = null;
                try {
                    // Passing no token and a non-null body makes every post a form POST.
                    response = http(url, null, body.toString());
                } catch (IOException e) {
                    Log.e(TAG, "post " + url + ": " + e);
                }
                final String answer = response;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        // A null answer means http threw: a network error, a 10 s timeout or a
                        // non-2xx status.
                        if (answer == null) {
                            callback.doFailure();
                        } else {
                            callback.doResponse(answer);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * One HTTP call: a POST of the form body when there is one, else a GET; the token, when given, goes in the
     * "token" header. Answers the body of a 2xx response and throws on anything else.
     */
    public static String http(String url, String token, String formBody) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        if (token != null) {
            conn.setRequestProperty("token", token);
        }
        if (formBody != null) {
            // Turning on output makes HttpURLConnection send a POST; without a body the request
            // stays a GET.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(formBody.getBytes("UTF-8"));
            out.close();
        }
        try {
            int code = conn.getResponseCode();
            // Integer division keeps only the status class: 200 or 204 gives 2 and passes, while
            // 302 gives 3 and 404 gives 4, and both throw.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read answers -1 at the end of the stream, which ends the loop. The bytes are decoded
            // as UTF-8 only once all have arrived, so a character split across chunks stays whole.
            for (int n; (n = in.read(buffer)) > 0; ) {
                data.write(buffer, 0, n);
            }
            in.close();
            return data.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
