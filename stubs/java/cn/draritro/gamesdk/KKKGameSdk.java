/*
 * Stand-in for the 3K channel SDK, the channel's sign-in and billing service, which can't be had here.
 * It answers through the KKKGameCallBack given at init: one user per install, a fresh guid per login, real-name
 * and bound-phone state kept per user; a charge is never paid. Every other call only logs what it got.
 */
package cn.draritro.gamesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import cn.draritro.gamesdk.api.KKKCallback;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.inter.KKKGameCallBack;
import cn.draritro.tools.encryption.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

public class KKKGameSdk {
    private static final String TAG = "KKKGameSdk";
    private static KKKGameSdk instance;

    private Activity activity;
    private KKKGameCallBack callBack;

    public static synchronized KKKGameSdk getInstance() {
        if (instance == null) {
            instance = new KKKGameSdk();
        }
        return instance;
    }

    private static void log(String call) {
        Log.d(TAG, call);
    }

    private static Bundle metaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return metaData != null ? metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("kkk_game_sdk", Context.MODE_PRIVATE);
    }

    /** This install's 3K user, made on first use and kept. */
    private String userId() {
        String userId = prefs().getString("userId", null);
        if (userId == null) {
            userId = String.valueOf(10000000 + new Random().nextInt(90000000));
            prefs().edit().putString("userId", userId).apply();
        }
        return userId;
    }

    public void attachBaseContext(Application app, Context base) {
        log("attachBaseContext");
    }

    public void initApplication(Application app) {
        log("initApplication");
    }

    public void init(Activity activity, KKKGameInitInfo initInfo, KKKGameCallBack callBack) {
        log("init " + initInfo);
        this.activity = activity;
        this.callBack = callBack;
        callBack.initOnFinish(0, "init ok");
    }

    public int getDeployId(Activity activity) {
        return metaData(activity).getInt("kkk_deployid");
    }

    public String getPackageId(Activity activity) {
        return metaData(activity).getString("kkk_packageid");
    }

    public void onEvent(Activity activity, int event, Object extra) {
        log("onEvent " + event);
    }

    public void login(Activity activity) {
        log("login");
        String userId = userId();
        String guid = UUID.randomUUID().toString();
        JSONObject result = new JSONObject();
        try {
            result.put("userId", userId).put("guid", guid).put("sign", Md5Utils.encodeByMD5(userId + guid))
                    .put("agreementState", "1").put("hasCheck", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callBack.loginOnFinish(0, result.toString());
    }

    /** Logs the user out and in again; the game's reloginOnFinish would call reLogin again, so it is not called. */
    public void reLogin(Activity activity) {
        log("reLogin");
        callBack.logoutOnFinish(0, "logout ok");
        login(activity);
    }

    public void charge(Activity activity, KKKGameChargeInfo chargeInfo) {
        log("charge " + chargeInfo);
        callBack.chargeOnFinish(1, "unpaid");
    }

    public Object extendFunctionExecute(Activity activity, String functionName, Object params) {
        log("extendFunctionExecute " + functionName);
        if ("getUserAge".equals(functionName)) {
            return prefs().getInt("age_" + userId(), 0);
        }
        return null;
    }

    public void openRealNamePage(Activity activity, int type, KKKCallback callback) {
        log("openRealNamePage " + type);
        prefs().edit().putInt("age_" + userId(), 18).apply();
        callback.onSuccess("realName ok");
    }

    public boolean checkBindPhoneState() {
        return prefs().getBoolean("phone_" + userId(), false);
    }

    public void openBindPhonePage(Activity activity, KKKCallback callback) {
        log("openBindPhonePage");
        prefs().edit().putBoolean("phone_" + userId(), true).apply();
        callback.onSuccess("bindPhone ok");
    }

    public boolean hasExitView(Activity activity) {
        return metaData(activity).getBoolean("kkk_exit_view");
    }

    public void showExitView(Activity activity) {
        log("showExitView");
        callBack.exitViewOnFinish(0, "exit ok");
    }

    public void roleCreate(Activity activity, KKKGameRoleData roleData) {
        log("roleCreate " + roleData);
    }

    public void roleLogin(Activity activity, KKKGameRoleData roleData) {
        log("roleLogin " + roleData);
    }

    public void roleLevelUpdate(Activity activity, KKKGameRoleData roleData) {
        log("roleLevelUpdate " + roleData);
    }

    public void showPersonView(Activity activity) {
        log("showPersonView");
    }

    public void openGmPage(Activity activity) {
        log("openGmPage");
    }

    public void onWindowFocusChanged() {
        log("onWindowFocusChanged");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onStart(Activity activity) {
        log("onStart");
    }

    public void onRestart(Activity activity) {
        log("onRestart");
    }

    public void onResume(Activity activity) {
        log("onResume");
    }

    public void onPause(Activity activity) {
        log("onPause");
    }

    public void onStop(Activity activity) {
        log("onStop");
    }

    public void onDestroy(Activity activity) {
        log("onDestroy");
    }
}
