/*
 * Bridges the game's generic SDK layer to the KKKGameSdk channel SDK. Lifecycle and activity calls
 * go straight to the channel singleton, and login results come back through sdkCallBack. A
 * successful channel login stores uid and then asks the game server, through Net, for the matching
 * account credentials. Role information lives in one shared KKKGameRoleData, built by roleCreate
 * or roleDataUpdate and reused by roleLogin, roleDataSubmit and pay. Payment first gets a bill
 * number from the game server, then builds a signed charge request for the channel, and results
 * reach the game through MGSDKHelper.GetCallback().
 */
package org.garrivo.sdk.kkk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.draritro.gamesdk.KKKGameSdk;
import cn.draritro.gamesdk.api.KKKCallback;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.inter.KKKGameCallBack;
import cn.draritro.gamesdk.entry.CommonEvent;
import cn.draritro.tools.encryption.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrivo.sdk.Configs;
import org.garrivo.sdk.IHttpCallback;
import org.garrivo.sdk.MGDatas;
import org.garrivo.sdk.MGSDKHelper;
import org.garrivo.sdk.Net;
import org.garrivo.sdk.UserInfo;
import org.garrivo.sdk.UserType;
import org.garrivo.sdk.base.MGCallback;
import org.garrivo.sdk.base.SDKBase;

public class KKKSDK extends SDKBase {
    private static final String TAG = "KKKSDK";

    /**
     * Channel user id taken from a successful login result. It is null before login and after a
     * successful logout. It is sent to the game server in callThirdPartyUserPassApi and is part of
     * the payment signature string, where a null value is concatenated as the text "null".
     */
    private String uid = null;
    /**
     * Application-level hook passed unchanged to the channel SDK singleton, like initApplication
     * below.
     */
    public void attachBaseContext(Application app,Context base){
        Log.d(TAG, "attachBaseContext: ok");
        KKKGameSdk.getInstance().attachBaseContext(app, base);
    }

    public void initApplication(Application app) {
        Log.d(TAG, "initApplication: ok");
        KKKGameSdk.getInstance().initApplication(app);
    }

    /**
     * hasFocus is not passed on, because the channel SDK's call takes no argument.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        KKKGameSdk.getInstance().onWindowFocusChanged();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        KKKGameSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onNewIntent(Intent intent) {
        KKKGameSdk.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        KKKGameSdk.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Shared role record read by roleLogin, roleDataSubmit and pay. It is null until roleCreate or
     * roleDataUpdate creates it, and no code here sets it back to null.
     */
    private KKKGameRoleData _roleData = null;

    public void init(Activity mainActivity, MGCallback SdkCallback) {
        super.init(mainActivity, SdkCallback);

        // The rate of 10 set here matches the fixed rate of 10 and the ×10 multiplier on each
        // charge in pay, so changing one needs the other changed too.
        KKKGameInitInfo kkkGameInitInfo = new KKKGameInitInfo();
        kkkGameInitInfo.setLandScape(false); // false表示竖屏，true表示横屏
        kkkGameInitInfo.setFloatPosition(4);//设置浮标位置
        kkkGameInitInfo.setRate(10); //设置充值比例
        kkkGameInitInfo.setProductName("Moby"); // 设置产品名称
        kkkGameInitInfo.setDebug(true);// 设置是否输出渠道日志
        // Both events are reported before KKKGameSdk.init is called; the real init result arrives
        // later in sdkCallBack.initOnFinish, which only logs it.
        KKKGameSdk.getInstance().onEvent(mainActivity, CommonEvent.SDK_EVENT_GAME_INIT_BEFORE, null); // 初始化前
        KKKGameSdk.getInstance().onEvent(mainActivity, CommonEvent.SDK_EVENT_GAME_INIT_OK, null);    // 初始化成功
        // The deploy id is stored as text through string concatenation; pay reads the same deploy
        // id again as channelId.
        setVar("deployid", "" + KKKGameSdk.getInstance().getDeployId(mainActivity));
        setVar("packageid", KKKGameSdk.getInstance().getPackageId(mainActivity));
        setVar("sdk", "3k");

        KKKGameSdk.getInstance().init(mainActivity, kkkGameInitInfo, sdkCallBack);
    }

    /**
     * Asks the channel SDK for the user's age through its extension call; any positive age counts
     * as verified, while zero or a negative value counts as not verified.
     */
    public boolean checkRealNameState() {
        int nAge = (Integer) KKKGameSdk.getInstance().extendFunctionExecute(_mainActivity, "getUserAge", null);
        return nAge > 0;
    }

    /**
     * If verification is already done, the game is told at once. Otherwise the channel page opens
     * and only its success callback notifies, while a failure notifies nothing. Both paths post
     * the notification to the UI thread.
     */
    public void openRealNamePage() {
        if (checkRealNameState()) {
            _mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MGSDKHelper.GetCallback().onUserInfoChanged();
                }
            });
            return;
        }
        KKKGameSdk.getInstance().openRealNamePage(_mainActivity, 1, new KKKCallback() {
            @Override
            public void onSuccess(String result) {
                _mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MGSDKHelper.GetCallback().onUserInfoChanged();
                    }
                });
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    /**
     * Empty, so calling it has no effect; privace below is empty as well.
     */
    public void addiction() {

    }

    public void privace() {

    }

    public boolean checkBindPhoneState() {
        return KKKGameSdk.getInstance().checkBindPhoneState();
    }

    /**
     * Same pattern as openRealNamePage, but it uses the channel's bind-phone state and page.
     */
    public void openBindPhonePage() {
        if (checkBindPhoneState()) {
            _mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MGSDKHelper.GetCallback().onUserInfoChanged();
                }
            });
            return;
        }
        KKKGameSdk.getInstance().openBindPhonePage(_mainActivity, new KKKCallback() {
            @Override
            public void onSuccess(String result) {
                _mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MGSDKHelper.GetCallback().onUserInfoChanged();
                    }
                });
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    /**
     * The outcome arrives later in sdkCallBack.loginOnFinish, which stores uid and fetches the
     * game account.
     */
    public void login() {
        KKKGameSdk.getInstance().login(_mainActivity);
    }

    /**
     * Asks the channel to switch account; reloginOnFinish calls reLogin again for codes 0 and 3.
     */
    public void login_switch() {
        Log.d(TAG, "login_switch: ");
        KKKGameSdk.getInstance().reLogin(_mainActivity);
    }

    /**
     * Needs role data from roleCreate or roleDataUpdate, otherwise it only logs and returns.
     * productPrice is in yuan and becomes amount in fen, e.g. "6" gives 600. A non-numeric price
     * makes Double.parseDouble throw before any request is sent.
     */
    public void pay(String productID, String productName, String productDesc, String payInfo,
                    String productPrice, String gameInfo) {

        Log.d(TAG, "pay: " + productID);

        if (_roleData == null) {
            Log.e(TAG, "no _roleData, itemID: " + productID);
            return;
        }

        String channelId = "" + KKKGameSdk.getInstance().getDeployId(_mainActivity);
        int amount = (int) (Double.parseDouble(productPrice) * 100); // 单位分

        // The game server creates the order first, and the channel charge starts only from its
        // response. A failed request does nothing further.
        Net.getInstance().callThirdPartyPay(productID, productPrice, payInfo, new IHttpCallback() {
            @Override
            public void doFailure() {

            }

            @Override
            public void doResponse(String response) {
                try {
                    // Notify URL handed to the channel, built from the configured server URL and
                    // this app's id.
                    String cpUrl = Configs.ServerUrl + "/V1/Pay/Notify/check/x53vngdedy/" + m_appId;
                    JSONObject ret = new JSONObject(response);
                    // Expects a response of the form {"data":{"billno":...}}. A missing key throws
                    // JSONException, which is printed, and no charge is started.
                    ret = ret.getJSONObject("data");
                    String billNo = ret.getString("billno");
                    // Role fields are read when the response arrives, not when pay was called, so
                    // a roleDataUpdate made in between is included.
                    String serverId = _roleData.getServerId();
                    String serverName = _roleData.getServerName();
                    String roleId = _roleData.getRoleId();
                    KKKGameChargeInfo chargeInfo = new KKKGameChargeInfo();
                    chargeInfo.setAmount(amount);
                    chargeInfo.setRate(10); // 充值比例
                    // With rate 10, an amount of 600 fen gives a charge mount of 6000.
                    chargeInfo.setChargeMount(amount * 10); // 真实充值金额 =充值金额 X 充值比列
                    chargeInfo.setProductName(productName);
                    chargeInfo.setDes(productDesc);
                    // billNo also appears in cpSign, so the pass-through value and the signature
                    // refer to the same order.
                    chargeInfo.setCallBackInfo(billNo);// 透传参数
                    chargeInfo.setServerId(serverId);
                    chargeInfo.setRoleId(roleId);
                    chargeInfo.setRoleName(_roleData.getRoleName());
                    chargeInfo.setServerName(serverName);
                    chargeInfo.setProductIdCp(productID);
                    chargeInfo.setCallbackURL(cpUrl); //回调地址
                    // These are fixed values: balance, role level and VIP level sent here do not
                    // come from _roleData.
                    chargeInfo.setLastMoney("0");
                    chargeInfo.setRoleLevel("1");
                    chargeInfo.setVipLevel("1");
                    chargeInfo.setSociaty("");  // 家族
                    chargeInfo.setSociatylevel(""); //家族等级
                    chargeInfo.setFortlevel(""); // 城堡等级
                    chargeInfo.setPetlevel("");

                    // The role deploy id is the same value as channelId, so that value appears
                    // twice in the signed string.
                    String cpRoleDepolyId = channelId;
                    String secret = "YOUR_PAY_SECRET"; // TODO: 配置
                    // The order of fields in this concatenation determines the digest, so
                    // reordering, adding or removing a field changes cpSign. The MD5 step is
                    // applied twice in a row.
                    String data = amount + productID + billNo + serverId + roleId + channelId + cpRoleDepolyId + uid + secret;
                    String cpSign = Md5Utils.encodeByMD5(Md5Utils.encodeByMD5(data));

                    Log.d(TAG, "priceValue = " + amount);
                    Log.d(TAG, "itemID = " + productID);
                    Log.d(TAG, "billno = " + billNo);
                    Log.d(TAG, "serverId = " + serverId);
                    Log.d(TAG, "roleid = " + roleId);
                    Log.d(TAG, "channelId = " + channelId);
                    Log.d(TAG, "cpRoleDepolyId = " + cpRoleDepolyId);
                    Log.d(TAG, "uid = " + uid);
                    Log.d(TAG, "cpSign = " + cpSign);

                    chargeInfo.setCpRoleChannelId(channelId);
                    chargeInfo.setCpSign(cpSign);

                    Log.d(TAG, "callThirdPartyPay charge: " + productID
                            + " userId: " + _roleData.getRoleId()
                            + " userName: " + _roleData.getRoleName());

                    KKKGameSdk.getInstance().charge(_mainActivity, chargeInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Fetches game-server credentials again for the current uid as an account switch, without
     * going through the channel login again.
     */
    public void relogin() {
        Log.d(TAG, "relogin: ");
        callThirdPartyUserPassApi(true);
    }

    /**
     * The parameters are not used; the method only opens the channel's GM page.
     */
    public void feedback(String userId, String nickName, String roleId) {
        KKKGameSdk.getInstance().openGmPage(_mainActivity);
    }

    /**
     * Replaces any earlier _roleData with a new record. Party, profession, power, fort and pet
     * fields start empty; roleDataUpdate can later fill the party and power fields.
     */
    private void makeRoleData(String roleId, String roleName, String roleLevel, String vipLevel,
                              String userMoney, String serverId, String serverName, String roleCTime,
                              String roleLevelMTime) {
        _roleData = new KKKGameRoleData();
        _roleData.setRoleId(roleId);
        _roleData.setRoleName(roleName);
        _roleData.setRoleLevel(roleLevel);

        _roleData.setServerId(serverId);
        _roleData.setServerName(serverName);

        _roleData.setVipLevel(vipLevel);
        _roleData.setUserMoney(userMoney);

        // 时间相关
        _roleData.setRoleCTime(roleCTime);
        _roleData.setRoleLevelMTime(roleLevelMTime);

        _roleData.setGender("");
        _roleData.setProfessionId("");
        _roleData.setProfession("");
        _roleData.setPower("");
        _roleData.setPartyId("");
        _roleData.setPartyName("");
        _roleData.setPartyLevel("");
        _roleData.setFortLevel("");
        _roleData.setPetLevel("");
        _roleData.setPartyRoleId("");
        _roleData.setPartyRoleName("");
    }

    /**
     * A new role starts at level 1 with VIP level 0 and money 0, and its creation time also serves
     * as its last level-change time.
     */
    public void roleCreate(String roleId, String roleName, String serverId, String serverName, String roleCTime) {
        Log.d(TAG, "roleCreate: " + roleId);

        makeRoleData(roleId, roleName, "1", "0", "0",
                serverId, serverName, roleCTime, roleCTime);

        KKKGameSdk.getInstance().roleCreate(_mainActivity, _roleData);
    }

    /**
     * Accepts both snake_case and capitalised keys: "power" and "Power", "party_id" and "PartyId",
     * and "party_name" and "PartyName" set the same fields. Unknown keys are ignored. With no
     * earlier role data it creates an empty record, which then lets roleLogin, roleDataSubmit and
     * pay pass their null checks.
     */
    public void roleDataUpdate(String key, String val) {
        if (_roleData == null) {
            Log.e(TAG, "roleDataUpdate: no data");
            _roleData = new KKKGameRoleData();
        }
        Log.d(TAG, "roleDataUpdate: " + _roleData.getRoleId() + ", " + key + " = " + val);
        switch (key) {
            case "party_id": // 帮派 id
                _roleData.setPartyId(val);
                break;
            case "party_name": // 帮派名
                _roleData.setPartyName(val);
                break;
            case "party_level": // 帮派等级
                _roleData.setPartyLevel(val);
                break;
            case "power": // 势力值
                _roleData.setPower(val);
                break;

            case "RoleId":
                _roleData.setRoleId(val);
                break;
            case "RoleName":
                _roleData.setRoleName(val);
                break;
            case "RoleLevel":
                _roleData.setRoleLevel(val);
                break;
            case "VipLevel":
                _roleData.setVipLevel(val);
                break;
            case "UserMoney":
                _roleData.setUserMoney(val);
                break;
            case "ServerId":
                _roleData.setServerId(val);
                break;
            case "ServerName":
                _roleData.setServerName(val);
                break;
            case "RoleCTime":
                _roleData.setRoleCTime(val);
                break;
            case "Power":
                _roleData.setPower(val);
                break;
            case "PartyId":
                _roleData.setPartyId(val);
                break;
            case "PartyName":
                _roleData.setPartyName(val);
                break;
            default:
                break;
        }
    }

    /**
     * Without role data it only logs; otherwise it reports the current record to the channel.
     */
    public void roleLogin() {
        if (_roleData == null) {
            Log.e(TAG, "roleLogin: no data");
            return;
        }

        KKKGameSdk.getInstance().roleLogin(_mainActivity, _roleData);
    }

    /**
     * Passes the whole current record to the channel's level-update call, not just the level.
     */
    public void roleDataSubmit() {
        if (_roleData == null) {
            Log.e(TAG, "roleDataSubmit: no data");
            return;
        }
        Log.d(TAG, "roleDataSubmit: " + _roleData.getRoleId());
        KKKGameSdk.getInstance().roleLevelUpdate(_mainActivity, _roleData);
    }

    public void showPersonView() {
        Log.d(TAG, "showPersonView: ");
        KKKGameSdk.getInstance().showPersonView(_mainActivity);
    }

    /**
     * The lifecycle calls from here to onDestroy forward the stored main activity to the channel
     * SDK.
     */
    public void onStop() {
        KKKGameSdk.getInstance().onStop(_mainActivity);
    }

    public void onPause() {
        KKKGameSdk.getInstance().onPause(_mainActivity);
    }

    public void onResume() {
        KKKGameSdk.getInstance().onResume(_mainActivity);
    }

    public void onStart() {
        KKKGameSdk.getInstance().onStart(_mainActivity);
    }

    public void onRestart() {
        KKKGameSdk.getInstance().onRestart(_mainActivity);
    }

    public void onDestroy() {
        KKKGameSdk.getInstance().onDestroy(_mainActivity);
    }

    /**
     * Clears the login-in-progress flag first. If the channel has its own exit view, that view
     * decides, and exitViewOnFinish finishes the activity on code 0. Otherwise the game handles
     * quitting through onQuiting.
     */
    public void onKeyBackDown() {
        setVar("login_executing", "no");
        if (KKKGameSdk.getInstance().hasExitView(_mainActivity)) {
            KKKGameSdk.getInstance().showExitView(_mainActivity);
        } else {
            MGSDKHelper.GetCallback().onQuiting();
        }
    }

    /**
     * Asks the game server for the account bound to the channel uid and registers it with MGDatas,
     * passing bAccountSwitch through to addUserInfo. A network failure clears the login flag,
     * while a JSON error is only printed.
     */
    public void callThirdPartyUserPassApi(final boolean bAccountSwitch) {
        Net.getInstance().callThirdPartyUserPassApi(uid, new IHttpCallback() {
            @Override
            public void doFailure() {
                Log.e(TAG, "garrivo 登录失败");
                setVar("login_executing", "no");
            }

            @Override
            public void doResponse(String content) {
                try {
                    JSONObject obj = new JSONObject(content);
                    obj = obj.getJSONObject("data");
                    UserInfo userInfo = new UserInfo();
                    // The server's status value becomes the user's login type.
                    int status = obj.getInt("status");

                    userInfo.setFrom(UserType.UT_GARRIVO);
                    userInfo.setLoginType(status);
                    userInfo.setUserId(obj.getString("account"));
                    userInfo.setPassword(obj.getString("upwd"));
                    userInfo.setPassport(obj.getString("passport"));
                    userInfo.setUserName(obj.getString("uname"));
                    userInfo.setBindStatus(obj.getInt("bindstatus"));

                    MGDatas.getInstance().addUserInfo(userInfo, bAccountSwitch);
                    Log.d(TAG, "callThirdPartyUserPassApi switch: " + bAccountSwitch
                            + " userId: " + userInfo.getUserId()
                            + " userName: " + userInfo.getUserName());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created along with the instance, so it already exists when init hands it to KKKGameSdk.init.
     * Every channel result handled in this file arrives here.
     */
    KKKGameCallBack sdkCallBack = new KKKGameCallBack() {
        /**
         * 初始化回调
         * @param code   结果码
         * @param result   SDK返回消息
         */
        @Override
        public void initOnFinish(int code,String result) {
            Log.d(TAG, "initOnFinish: code =  " + code + ", result = " + result);

        }

        @Override
        public void loginOnFinish(int code, String result) {
            Log.d(TAG, "loginOnFinish: code =  " + code +"\tresult = " + result);

            // Codes 0 and 1 both count as success and 2 counts as cancel; any other code is only
            // logged.
            switch (code) {
                case 0:
                case 1:
                    try {
                        KKKGameSdk.getInstance().onEvent(_mainActivity, CommonEvent.SDK_EVENT_GAME_LOGIN_OK, null);
                        KKKGameSdk.getInstance().onEvent(_mainActivity, CommonEvent.SDK_USER_LOGIN, null);
                        KKKGameSdk.getInstance().onEvent(_mainActivity, CommonEvent.SDK_ROLE_LOGIN, null);
                        /*登陆成功回调*/
                        JSONObject json_obj = new JSONObject(result);
                        // uid must be set before callThirdPartyUserPassApi runs, because that call
                        // sends it to the game server.
                        uid = json_obj.getString("userId");
                        String guid = json_obj.getString("guid");
                        String sign = json_obj.getString("sign");

                        // 合规相关
                        String agreementState = json_obj.getString("agreementState");
                        Boolean hasCheck = json_obj.getBoolean("hasCheck");

                        // Every channel login is passed to MGDatas as an account switch.
                        boolean bAccountSwitch = true;
                        Log.d(TAG, "uid = " + uid+ ", bAccountSwitch = " + bAccountSwitch);
                        setVar("guid", guid);
                        callThirdPartyUserPassApi(bAccountSwitch);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:  // 登录取消
                    // Clears the login flag before telling the game that the login was cancelled.
                    setVar("login_executing", "no");
                    MGSDKHelper.GetCallback().onLoginCanceled(202, "");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void exitViewOnFinish(int code, String result) {//退出页回调
            // Only code 0 closes the activity; any other code leaves the game running.
            if (code == 0) {
                _mainActivity.finish();
            }
        }

        //charge 充值
        @Override
        public void chargeOnFinish(int code, String result) {

        }

        //logout 注销
        @Override
        public void logoutOnFinish(int code, String result) {

            // A successful logout forgets uid, so a later relogin or pay uses null until the next
            // successful login.
            if (code == 0) {
                Log.d(TAG, "logoutOnFinish: 注销成功");
                uid = null;
                setVar("login_executing", "no");
            } else {
                Log.d(TAG, "logoutOnFinish: 注销失败");
            }
        }

        @Override
        public void reloginOnFinish(final int code, final String result) {
            Log.d(TAG, "reloginOnFinish.code=" + code + "  result = " + result);

            // Codes 0 and 3 start the channel's relogin again; other codes are only logged.
            switch (code) {
                case 0:
                case 3:
                    KKKGameSdk.getInstance().reLogin(_mainActivity);
                    break;
            }
        }

        /*
            扩展事件回调，extendFunctionExecute 方法所触发的功能在此回调
            @param functionName
            extendFunctionExecute方法中传入的 functionName
            @param functionResult
            功能的返回结果
         */
        @Override
        public void extendFunctionOnFinish(final String functionName, String functionResult) {//扩展接口回调信息
            Log.d(TAG, "sdk extendFunctionOnFinish, functionName=" + functionName + "\tfunctionResult = " + functionResult);
            // Only the realName result notifies the game, on the UI thread; other function names
            // are just logged.
            if (!functionName.equals("realName")) return;
            _mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MGSDKHelper.GetCallback().onUserInfoChanged();
                }
            });
        }

    };

}
