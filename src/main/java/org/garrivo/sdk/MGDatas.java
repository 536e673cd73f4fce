/*
 * Lazily created singleton holding the last signed-in UserInfo; each addUserInfo replaces it and
 * then forwards the login to the game's callback.
 */
package org.garrivo.sdk;

import android.util.Log;

/** Keeps the signed-in user and tells the game of each sign-in. */
public class MGDatas {
    private static final String TAG = "MGDatas";
    private static MGDatas instance;

    private UserInfo m_userInfo;

    public static synchronized MGDatas getInstance() {
        if (instance == null) {
            instance = new MGDatas();
        }
        return instance;
    }

    public void addUserInfo(UserInfo userInfo, boolean isSwitch) {
        Log.d(TAG, "addUserInfo: " + userInfo.getUserId() + ", switch: " + isSwitch);
        m_userInfo = userInfo;
        // The user is stored before the callback runs, so getUserInfo called inside onLogin
        // already returns it.
        MGSDKHelper.GetCallback().onLogin(userInfo, isSwitch);
    }

    public UserInfo getUserInfo() {
        return m_userInfo;
    }
}
