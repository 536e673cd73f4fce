package org.garrivo.sdk.base;

import org.garrivo.sdk.UserInfo;

/**
 * The game's side of the SDK: every result the SDK has for the game arrives here.
 */
public interface MGCallback {
    void onLogin(UserInfo userInfo, boolean isSwitch);

    void onLoginCanceled(int code, String msg);

    void onPay(int code, String data);

    void onUserInfoChanged();

    void onQuiting();
}
