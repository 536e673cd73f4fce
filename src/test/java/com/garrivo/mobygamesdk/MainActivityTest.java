/*
 * Drives MainActivity through the calls the game scripts make and checks each outcome against what
 * was printed or logged, using GameHarness.count and GameHarness.await over those lines. Each test
 * starts from a new KKKSDK, a cleared MGDatas, cleared printed lines and a freshly set-up
 * MainActivity whose mgServerUrl points at the local GarrivoServer. Some tests read KKKSDK fields
 * such as uid and sdkCallBack by reflection, either to build expected values or to answer as the
 * channel would. count is a snapshot that does not run the looper, so it follows an await or calls
 * whose lines are expected to be logged before it returns.
 */
package com.garrivo.mobygamesdk;

import static com.garrivo.mobygamesdk.GameHarness.await;
import static com.garrivo.mobygamesdk.GameHarness.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import cn.draritro.gamesdk.base.inter.KKKGameCallBack;
import cn.draritro.tools.encryption.Md5Utils;

import org.garrivo.sdk.Configs;
import org.garrivo.sdk.utils.PermissionsUtils;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.OaidProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs onCreate, onStart and onResume, so every test body begins with the activity
        // resumed and the channel init already under way.
        controller = GameHarness.startGame();
        activity = controller.get();
    }

    @Test
    public void startHandsTheAppAndActivityToTheChannelSdk() {
        // Both Application hooks are expected to reach the channel exactly once in the main
        // process.
        assertEquals(1, count("KKKGameSdk: attachBaseContext"));
        assertEquals(1, count("KKKGameSdk: initApplication"));
        assertEquals("1.0.0", MainActivity.m_versionName);
        // The double space is part of the expected text. await idles the main looper until KKKSDK
        // has logged the channel's init answer.
        await("KKKSDK: initOnFinish: code =  0");
        assertEquals("86", activity.getVar("deployid"));
        assertEquals("kkk-pkg-1001", activity.getVar("packageid"));
        assertEquals("3k", activity.getVar("sdk"));
        // Lists this pid as the only running process, under the package name plus ":push". A
        // MyApplication created next is then expected to log fail for both hooks and to leave the
        // channel's attachBaseContext count at one.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
                activity.getPackageName() + ":push", Process.myPid(), null);
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(other));
        MyApplication inOtherProcess = new MyApplication();
        inOtherProcess.attachBaseContext(activity.getBaseContext());
        inOtherProcess.onCreate();
        assertEquals(1, count("UnityApplication: attachBaseContext: fail"));
        assertEquals(1, count("UnityApplication: initApplication: fail"));
        assertEquals(1, count("KKKGameSdk: attachBaseContext"));
    }

    @Test
    public void loginGivesTheGameTheAccountOnce() throws Exception {
        activity.login();
        activity.login();
        // Everything after the second space is the JSON the game received.
        JSONObject user = new JSONObject(await("MobySDK.onLogin").split(" ", 3)[2]);
        assertFalse(user.getString("account").isEmpty());
        assertTrue(user.getString("uname").endsWith("_" + GameHarness.get(GameHarness.sdk, "uid")));
        assertFalse(user.getString("passport").isEmpty());
        activity.login();
        // Across the three login calls, the channel login and the thirdParty call carrying sdk=3k
        // and deployid=86 each happen once.
        assertEquals(1, count("KKKGameSdk: login"));
        assertEquals(1, count("GarrivoServer /V1/User/thirdParty", "sdk=3k", "deployid=86"));
    }

    @Test
    public void cancelledChannelLoginReachesTheGameAndAllowsAnother() throws Exception {
        // This is the callback KKKSDK gave the channel at init, so the test can answer the way the
        // channel would.
        KKKGameCallBack channel = (KKKGameCallBack) GameHarness.get(GameHarness.sdk, "sdkCallBack");
        // Marks a login as in progress before the channel reports code 2.
        GameHarness.sdk.setVar("login_executing", "yes");
        channel.loginOnFinish(2, "");
        // The channel's code 2 reaches the game as onLoginCanceled with code 202, and the next
        // login must still succeed.
        await("MobySDK.onLoginCanceled", "\"code\":202");
        activity.login();
        await("MobySDK.onLogin", "\"account\"");
    }

    @Test
    public void failedServerCallLetsTheGameLogInAgain() {
        String serverUrl = Configs.ServerUrl;
        // Nothing listens on port 1, so the garrivo call fails. The test expects login_executing
        // to be back at "no", so that a later login is accepted once the URL is restored.
        Configs.ServerUrl = "http://localhost:1";
        activity.login();
        await("KKKSDK: garrivo 登录失败");
        assertEquals("no", activity.getVar("login_executing"));
        Configs.ServerUrl = serverUrl;
        activity.login();
        await("MobySDK.onLogin", "\"account\"");
    }

    @Test
    public void switchAndReloginGiveTheSameAccountAgainAsASwitch() throws Exception {
        activity.login();
        String account = new JSONObject(await("MobySDK.onLogin").split(" ", 3)[2]).getString("account");
        // KKKGameSdk.reLogin reports a logout and then a login. As a result, only one
        // logoutOnFinish success is logged across the switch and the relogin.
        activity.login_switch();
        await(2, "MobySDK.onLogin");
        activity.relogin();
        await(3, "MobySDK.onLogin");
        assertEquals(1, count("KKKSDK: logoutOnFinish: 注销成功"));
        // All three onLogin answers, the first one included, carry the same account with switch
        // set to true.
        assertEquals(3, count("MobySDK.onLogin", "\"account\":\"" + account + "\"", "\"switch\":true"));
    }

    @Test
    public void roleDataReachesTheChannelOnlyOnceThereIsARole() {
        // Without a role, roleLogin and roleDataSubmit stop in KKKSDK with a "no data" log and
        // never reach the channel.
        activity.roleLogin();
        activity.roleDataSubmit();
        assertEquals(1, count("KKKSDK: roleLogin: no data"));
        assertEquals(1, count("KKKSDK: roleDataSubmit: no data"));
        activity.roleCreate("r7", "Hero", "s2", "Server Two", "1700000000");
        // roleCreate is expected to pass the ids, the names and the creation time through
        // unchanged, with the level starting at 1.
        await("KKKGameSdk: roleCreate {roleId=r7, roleName=Hero, roleLevel=1", "serverId=s2, serverName=Server Two",
                "roleCTime=1700000000");
        activity.roleLogin();
        await("KKKGameSdk: roleLogin {roleId=r7");
        // The new level of 12 reaches the channel only when roleDataSubmit sends it as a
        // roleLevelUpdate.
        activity.roleDataUpdate("RoleLevel", "12");
        activity.roleDataSubmit();
        await("KKKGameSdk: roleLevelUpdate {roleId=r7", "roleLevel=12");
    }

    @Test
    public void payMakesABillAndChargesTheChannelWithIt() throws Exception {
        activity.pay("gem60", "order-1", "6", "cp", "60 gems", "Gems");
        // A pay made before any role exists is dropped in KKKSDK. The last assertion checks that
        // no bill was ever created for gem60.
        assertEquals(1, count("KKKSDK: no _roleData, itemID: gem60"));
        activity.login();
        await("MobySDK.onLogin");
        activity.roleCreate("r1", "Hero", "s1", "Server One", "1700000000");
        activity.pay("gem120", "order-2", "12.5", "cp", "120 gems", "Gems");
        // The bill request carries the product, the price as given and the game's order id as
        // payinfo. Because the player logged in first, its account must not be empty.
        String bill = await("GarrivoServer /V1/Pay/create", "product_id=gem120", "price=12.5", "payinfo=order-2");
        assertFalse(bill.contains("account=,"));
        String charge = await("KKKGameSdk: charge");
        // The bill number travels to the channel as callBackInfo and is also part of the signed
        // text.
        Matcher billNo = Pattern.compile("callBackInfo=([^,]+)").matcher(charge);
        assertTrue(billNo.find());
        String uid = (String) GameHarness.get(GameHarness.sdk, "uid");
        // The expected cpSign is the MD5 of an MD5 over the following values joined in order: the
        // amount in cents, the product id, the bill number, server s1, role r1, the digits 8686,
        // the uid and the pay secret.
        String sign = Md5Utils.encodeByMD5(Md5Utils.encodeByMD5("1250gem120" + billNo.group(1) + "s1r18686" + uid
                + "YOUR_PAY_SECRET"));
        // A price of 12.5 becomes an amount of 1250 (12.5 × 100). With a rate of 10, the charge
        // mount is 1250 × 10 = 12500.
        assertTrue(charge, charge.contains("amount=1250, rate=10, chargeMount=12500, productName=Gems, des=120 gems"));
        assertTrue(charge.contains("productIdCp=gem120, callbackURL=" + Configs.ServerUrl
                + "/V1/Pay/Notify/check/x53vngdedy/1001"));
        assertTrue(charge.contains("cpSign=" + sign));
        assertEquals(0, count("GarrivoServer /V1/Pay/create", "product_id=gem60"));
    }

    @Test
    public void realNameAndBoundPhonePagesChangeTheUserOnce() {
        // A fresh user starts with neither state set, and each first page opening sets its state.
        assertFalse(activity.checkRealNameState());
        assertFalse(activity.checkBindPhoneState());
        activity.openRealNamePage();
        activity.openBindPhonePage();
        assertEquals(2, count("MobySDK.onUserInfoChanged"));
        assertTrue(activity.checkRealNameState());
        assertTrue(activity.checkBindPhoneState());
        activity.openRealNamePage();
        activity.openBindPhonePage();
        // Opening the pages again still reports a change to the game, bringing the count from two
        // to four. The channel pages themselves are opened only once each.
        assertEquals(4, count("MobySDK.onUserInfoChanged"));
        assertEquals(1, count("KKKGameSdk: openRealNamePage 1"));
        assertEquals(1, count("KKKGameSdk: openBindPhonePage"));
    }

    @Test
    public void pagesAndLifecycleReachTheChannel() {
        activity.showPersonView();
        activity.feedback("hello", "123", "555");
        // Walks the activity through window focus, a full pause-to-resume cycle and a new intent,
        // so that each forwarded callback can be counted below.
        controller.windowFocusChanged(true).pause().stop().restart().start().resume().newIntent(new Intent("x"));
        activity.onActivityResult(7, 1, null);
        activity.onRequestPermissionsResult(9, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        controller.pause().stop().destroy();
        // feedback is expected to appear as openGmPage. onPause and onStop run twice, so each call
        // is checked only for being non-zero.
        for (String call : new String[]{"showPersonView", "openGmPage", "onWindowFocusChanged", "onPause", "onStop",
                "onRestart", "onStart", "onResume", "onNewIntent Intent { act=x", "onActivityResult 7 1",
                "onRequestPermissionsResult 9 [android.permission.CAMERA]", "onDestroy"}) {
            assertTrue(call, count("KKKGameSdk: " + call) > 0);
        }
    }

    @Test
    public void backKeyShowsTheChannelsExitViewElseAsksTheGame() {
        GameHarness.sdk.setVar("login_executing", "yes");
        // Without an exit view, back is consumed, the pending login flag is cleared and the game
        // is asked through onQuiting while the activity stays open.
        GameHarness.metaData().putBoolean("kkk_exit_view", false);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("no", activity.getVar("login_executing"));
        assertEquals(1, count("MobySDK.onQuiting"));
        assertFalse(activity.isFinishing());
        // With an exit view, the channel's exit view answers and the activity finishes. The game
        // gets no second onQuiting.
        GameHarness.metaData().putBoolean("kkk_exit_view", true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(1, count("MobySDK.onQuiting"));
    }

    @Test
    public void appInfoHoldsTheManifestDeviceAndSdkValues() throws Exception {
        // Fixes ANDROID_ID and the operator name so that the expected JSON can hold them as idfv
        // and network_operatorname.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("CMCC");
        activity.getAppInfo();
        JSONObject info = new JSONObject(await("MobySDK.onGetAppinfo").split(" ", 3)[2]);
        // The comparison is on the text, so key order matters. network_type and uuid are copied
        // from the answer itself, so only their positions are checked.
        assertEquals("{\"appId\":1001,\"platform\":2,\"channel\":3,\"appKey\":\"garrivo-app-key\",\"versionName\":"
                + "\"1.0.0\",\"versionCode\":\"1\",\"network_type\":" + info.getInt("network_type")
                + ",\"network_operatorname\":\"CMCC\",\"idfv\":\"a1b2c3\",\"uuid\":\"" + info.getString("uuid")
                + "\",\"deployid\":\"86\",\"packageid\":\"kkk-pkg-1001\",\"branch\":1}", info.toString());
        activity.getAppInfo();
        // A second call must give the same uuid.
        assertEquals(2, count("MobySDK.onGetAppinfo", info.getString("uuid")));
    }

    @Test
    public void oaidIsTheProvidersId() {
        activity.getOaid();
        // The game receives the id that OaidProvider reports for this activity, wrapped as an oaid
        // field.
        await("MobySDK.ongetOaid {\"oaid\":\"" + OaidProvider.getOaid(activity) + "\"}");
    }

    @Test
    public void gameVersionGoesWithLoggedEvents() {
        activity.setGVersion("2.3.1");
        activity.logEvent("level_up", "{\"level\":5}");
        // A version set earlier goes out with later logEvent calls as gversion, beside the event
        // name and the params text.
        await("GarrivoServer /V1/Log/action", "gversion=2.3.1", "event=level_up", "params={\"level\":5}");
    }

    @Test
    public void storeToastAndRestartStartWhatTheGameAsks() {
        activity.launchAppStore();
        assertEquals("market://details?id=com.garrivo.mobygamesdk",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.ShowToast("你好");
        ShadowLooper.idleMainLooper();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        activity.restartGame();
        // The restart is delayed on the main looper. Nothing has started at 999 ms, and at 1000 ms
        // MainActivity starts again with FLAG_ACTIVITY_CLEAR_TOP.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void requestHttpGivesTheBodyOrTheFailure() {
        // The answer for a reachable URL must hold code 0, the text config.json and the token tk9.
        // The same token sent to port 1 gives code -1.
        activity.requestHttp(GameHarness.server.getUrl() + "/res/config.json", "tk9");
        await("MobySDK.onRequestHttp", "\"code\":0", "config.json", "tk9");
        activity.requestHttp("http://localhost:1/res/config.json", "tk9");
        await("MobySDK.onRequestHttp", "\"code\":-1");
    }

    @Test
    public void connectivityChangesReachTheGameUntilDestroy() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is reported to the game as network_type 1.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await("MobySDK.onNetworkChanged {\"network_type\":1}");
        // After destroy the broadcast no longer reaches the game, so the count stays at one.
        controller.pause().stop().destroy();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(1, count("MobySDK.onNetworkChanged"));
    }

    @Test
    public void permissionsPassAtOnceOrAfterTheAnswerAskedFor() {
        final StringBuilder answers = new StringBuilder();
        PermissionsUtils.IPermissionsResult result = new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                answers.append("pass ");
            }

            @Override
            public void forbitPermissons() {
                answers.append("forbit ");
            }
        };
        String[] phone = {Manifest.permission.READ_PHONE_STATE};
        // The first check requests the permission, and its request code is reused for the replies
        // below.
        PermissionsUtils.getInstance().chekPermissions(activity, phone, result);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // A reply with a different request code gives no answer, since the first answer recorded
        // is forbit.
        activity.onRequestPermissionsResult(code + 1, phone, new int[]{PackageManager.PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(code, phone, new int[]{PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(code, phone, new int[]{PackageManager.PERMISSION_GRANTED});
        PermissionsUtils.getInstance().chekPermissions(activity, phone, result);
        activity.onRequestPermissionsResult(code, phone, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(activity.getApplication()).grantPermissions(phone);
        PermissionsUtils.getInstance().chekPermissions(activity, phone, result);
        // Three checks and four replies yield exactly three answers: forbit for the denial, then
        // two passes.
        assertEquals("forbit pass pass ", answers.toString());
    }
}
