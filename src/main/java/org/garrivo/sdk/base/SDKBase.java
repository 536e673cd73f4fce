/*
 * Base of one channel's SDK. init must run first with the game's activity and callback, and it
 * also reads the app id from mgAppId meta-data; until then getActivity and getCallback answer
 * null. Subclasses supply every channel action (login, pay, role reports, real-name and phone
 * checks) and the Activity and Application lifecycle hooks. The shared name-to-value store lets
 * other code set and read variables by name.
 */
package org.garrivo.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * One channel's SDK behind MGSDK: holds the game's activity, its app id, its callback and the SDK's variables.
 */
public abstract class SDKBase {
    protected Activity _mainActivity;
    protected int m_appId;
    protected MGCallback m_callback;
    /**
     * A plain HashMap: a repeated name overwrites the earlier value, and an unknown name reads as
     * null.
     */
    private final Map<String, String> m_vars = new HashMap<>();

    /**
     * Calling init again replaces the activity and callback and rereads the app id.
     */
    public void init(Activity mainActivity, MGCallback callback) {
        _mainActivity = mainActivity;
        m_callback = callback;
        // getIntMetaData answers 0 when mgAppId is missing or not an int.
        m_appId = MGSDKUtils.getIntMetaData(mainActivity, "mgAppId");
    }

    public Activity getActivity() {
        return _mainActivity;
    }

    public MGCallback getCallback() {
        return m_callback;
    }

    public void setVar(String name, String value) {
        m_vars.put(name, value);
    }

    public String getVar(String name) {
        return m_vars.get(name);
    }

    public abstract void attachBaseContext(Application app, Context base);

    public abstract void initApplication(Application app);

    public abstract void login();

    public abstract void login_switch();

    public abstract void relogin();

    public abstract void privace();

    public abstract void addiction();

    public abstract void showPersonView();

    public abstract void pay(String productID, String productName, String productDesc, String payInfo,
                             String productPrice, String gameInfo);

    public abstract void feedback(String userId, String nickName, String roleId);

    public abstract void roleCreate(String roleId, String roleName, String serverId, String serverName,
                                    String roleCTime);

    public abstract void roleDataUpdate(String key, String val);

    public abstract void roleLogin();

    public abstract void roleDataSubmit();

    public abstract boolean checkRealNameState();

    public abstract void openRealNamePage();

    public abstract boolean checkBindPhoneState();

    public abstract void openBindPhonePage();

    public abstract void onKeyBackDown();

    public abstract void onWindowFocusChanged(boolean hasFocus);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Intent intent);

    public abstract void onStart();

    public abstract void onRestart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();
}
