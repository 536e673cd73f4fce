/*
 * Turns each MGCallback event into a JSON message sent through Utils.sendMsgToUnity to the game
 * method of the same name; MGDatas.addUserInfo is one caller of onLogin.
 */
package com.garrivo.mobysdk;

import org.garrivo.sdk.UserInfo;
import org.garrivo.sdk.base.MGCallback;

/** The app's MGCallback: each SDK event becomes one message to the game. */
public class SDKCallBack implements MGCallback {
    @Override
    public void onLogin(UserInfo userInfo, boolean isSwitch) {
        // Sends the user's id, name and passport together with the switch flag, so the game can
        // tell the two kinds of login apart.
        Utils.sendMsgToUnity("login", Utils.json("account", userInfo.getUserId(), "uname", userInfo.getUserName(),
                "passport", userInfo.getPassport(), "switch", isSwitch), "onLogin");
    }

    @Override
    public void onLoginCanceled(int code, String msg) {
        Utils.sendMsgToUnity("login", Utils.json("code", code, "msg", msg), "onLoginCanceled");
    }

    @Override
    public void onPay(int code, String data) {
        Utils.sendMsgToUnity("pay", Utils.json("code", code, "data", data), "onPay");
    }

    @Override
    public void onUserInfoChanged() {
        // Events without data send an empty JSON object, "{}".
        Utils.sendMsgToUnity("userInfo", Utils.json(), "onUserInfoChanged");
    }

    @Override
    public void onQuiting() {
        Utils.sendMsgToUnity("quit", Utils.json(), "onQuiting");
    }
}
