/*
 * Static façade the game calls: every method forwards to one SDKBase, a KKKSDK created with the
 * class. init first stores the server URL from manifest meta-data in Configs.ServerUrl, then
 * initializes the SDK with the game's callback. login uses the SDK's login_executing variable to
 * drop repeated calls while one is in progress. logEvent alone goes to Net rather than the SDK,
 * and the lifecycle methods mirror the activity's callbacks one for one.
 */
package org.garrivo.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.garrivo.sdk.base.MGCallback;
import org.garrivo.sdk.base.MGSDKUtils;
import org.garrivo.sdk.base.SDKBase;
import org.garrivo.sdk.kkk.KKKSDK;

/**
 * The game's entry to the SDK: every call goes to the one channel SDK, here the 3K one.
 */
public class MGSDK {
    private static final String TAG = "MGSDK";

    // Created with the class, so it exists before MyApplication.attachBaseContext hands the context on.
    private static SDKBase sdk = new KKKSDK();

    /**
     * Package-private access to the same SDK instance for other classes in org.garrivo.sdk.
     */
    static SDKBase getSDK() {
        return sdk;
    }

    public static void attachBaseContext(Application app, Context base) {
        sdk.attachBaseContext(app, base);
    }

    public static void initApplication(Application app) {
        sdk.initApplication(app);
    }

    public static void init(Activity activity, MGCallback callback) {
        // Configs.ServerUrl is set before sdk.init, so anything init starts that reads it sees the
        // configured server.
        Configs.ServerUrl = MGSDKUtils.getStringMetaData(activity, "mgServerUrl");
        Log.d(TAG, "init: server " + Configs.ServerUrl);
        sdk.init(activity, callback);
    }

    public static void login() {
        // A login while the flag is "yes" is logged and dropped; this class never clears the flag,
        // so login stays blocked until something else sets login_executing to another value.
        if ("yes".equals(sdk.getVar("login_executing"))) {
            Log.d(TAG, "login: already executing, ignored");
            return;
        }
        // The flag is set before sdk.login runs, so a re-entrant call made from inside login is
        // also dropped.
        sdk.setVar("login_executing", "yes");
        sdk.login();
    }

    public static void login_switch() {
        sdk.login_switch();
    }

    public static void relogin() {
        sdk.relogin();
    }

    public static void privace() {
        sdk.privace();
    }

    public static void addiction() {
        sdk.addiction();
    }

    public static void showPersonView() {
        sdk.showPersonView();
    }

    public static void pay(String product_id, String order_id, String price, String cp_trans_info,
                           String goods_desc, String goods_name) {
        // Arguments are reordered here: the SDK takes product id, name, description, order id,
        // price, then the game's transaction info.
        sdk.pay(product_id, goods_name, goods_desc, order_id, price, cp_trans_info);
    }

    public static void feedback(String message, String qq, String phone) {
        sdk.feedback(message, qq, phone);
    }

    public static void roleCreate(String roleId, String roleName, String serverId, String serverName, String roleCTime) {
        sdk.roleCreate(roleId, roleName, serverId, serverName, roleCTime);
    }

    public static void roleDataUpdate(String key, String val) {
        sdk.roleDataUpdate(key, val);
    }

    public static void roleLogin() {
        sdk.roleLogin();
    }

    public static void roleDataSubmit() {
        sdk.roleDataSubmit();
    }

    public static boolean checkRealNameState() {
        return sdk.checkRealNameState();
    }

    public static void openRealNamePage() {
        sdk.openRealNamePage();
    }

    public static boolean checkBindPhoneState() {
        return sdk.checkBindPhoneState();
    }

    public static void openBindPhonePage() {
        sdk.openBindPhonePage();
    }

    /**
     * Reads the SDK's named variables, such as login_executing.
     */
    public static String getVar(String name) {
        return sdk.getVar(name);
    }

    public static void logEvent(String event, String params) {
        // Goes to the Net singleton directly rather than through the channel SDK.
        Net.getInstance().ActionLogEvent(event, params);
    }

    public static void onKeyBackDown() {
        sdk.onKeyBackDown();
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        sdk.onWindowFocusChanged(hasFocus);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    public static void onNewIntent(Intent intent) {
        sdk.onNewIntent(intent);
    }

    public static void onStart() {
        sdk.onStart();
    }

    public static void onRestart() {
        sdk.onRestart();
    }

    public static void onResume() {
        sdk.onResume();
    }

    public static void onPause() {
        sdk.onPause();
    }

    public static void onStop() {
        sdk.onStop();
    }

    public static void onDestroy() {
        sdk.onDestroy();
    }
}
