/*
 * Hosts the Unity player and bridges it to MGSDK. onCreate reads the app version into static
 * fields, initialises MGSDK with a new SDKCallBack and registers a connectivity receiver. Every
 * lifecycle, permission, activity-result, new-intent and focus callback is forwarded to MGSDK
 * after the superclass runs. The public wrappers pass calls straight to MGSDK, MGSDKHelper or
 * HttpRequest. getAppInfo and getOaid send JSON back through Utils.sendMsgToUnity. getAppInfo
 * depends on onCreate having already filled the version fields.
 */
package com.garrivo.mobygamesdk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.garrivo.mobysdk.IntenetUtil;
import com.garrivo.mobysdk.NetworkReceiver;
import com.garrivo.mobysdk.SDKCallBack;
import com.garrivo.mobysdk.SystemInfoUtil;
import com.garrivo.mobysdk.UnityHttpHelper.HttpRequest;
import com.garrivo.mobysdk.Utils;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrivo.sdk.Helper;
import org.garrivo.sdk.MGSDK;
import org.garrivo.sdk.MGSDKHelper;
import org.garrivo.sdk.base.MGSDKUtils;
import org.garrivo.sdk.utils.MiitEntryInit;
import org.garrivo.sdk.utils.OIADHelper;
import org.garrivo.sdk.utils.PermissionsUtils;

public class MainActivity extends UnityPlayerActivity {
    /**
     * Static fields filled once in onCreate and read by getAppInfo. They stay null and 0 if
     * getAppInfo runs first or the package lookup throws.
     */
    protected static String m_versionName;
    protected static long m_versionCode;

    /**
     * Registered in initNetworkState from onCreate and unregistered in onDestroy, so both calls
     * use this same instance.
     */
    private NetworkReceiver mNetworkReceiver;

    private void initSDK()
    {
    }
    /**
     *  监听网络状态变化
     */
    private void initNetworkState()
    {
        IntentFilter filter = new IntentFilter();
        // Only connectivity-change broadcasts reach NetworkReceiver, which is given this activity
        // as its context.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetworkReceiver = new NetworkReceiver(this);
        this.registerReceiver(mNetworkReceiver, filter);
    }
    //used to login
    public void login()
    {
        Log.e("mydebug", "login");
        MGSDK.login();
    }
    public void login_switch()
    {
        Log.e("mydebug", "login_switch");
        MGSDK.login_switch();
    }
    public void privace()
    {
        MGSDK.privace();
    }
    public void relogin()
    {
        Log.e("mydebug", "relogin");
        MGSDK.relogin();
    }
    public void showPersonView()
    {
        Log.e("mydebug", "showPersonView");
        MGSDK.showPersonView();
    }
    //used to pay
    public void pay(String product_id, String order_id,String price,String cp_trans_info,String goods_desc,String goods_name)
    {
        MGSDK.pay(product_id,order_id,price,cp_trans_info,goods_desc,goods_name);
    }
    //used for feed back
    public void feedback(String message,String qq,String phone)
    {
        MGSDK.feedback(message,qq,phone);
    }
    //used for role data
    public void roleCreate(String roleId,String roleName,String serverId,String serverName,String roleCTime)
    {
        MGSDK.roleCreate(roleId,roleName,serverId,serverName,roleCTime);
    }
    public void roleLogin()
    {
        MGSDK.roleLogin();
    }
    public void roleDataSubmit()
    {
        MGSDK.roleDataSubmit();
    }
    public void roleDataUpdate(String key,String val)
    {
        MGSDK.roleDataUpdate(key,val);
    }
    public void launchAppStore()
    {
        MGSDKHelper.launchAppStore();
    }
    /**
     * 并传递当前的game version值到MobySDK
     * @param gver
     *
     */
    public void setGVersion(String gver)
    {
        MGSDKHelper.setGVersion(gver);

    }
    public String getVar(String name)
    {
        return MGSDK.getVar(name);
    }
    public void restartGame()
    {
        //结束应用，重新再进入应用
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
                // CLEAR_TOP makes the system close any activities above an existing launch
                // activity in the task instead of stacking a second copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        },1000);
    }

    private static String BuglyAppID = "YOUR_BUGLY_APP_ID";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //read version
        try {
            // A failure here is only printed. For example, if the lookup throws, m_versionName
            // stays null and m_versionCode stays 0.
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            m_versionName = pinfo.versionName;
            // The int versionCode is widened into the long field; getAppInfo later sends it as a
            // string, so 12 becomes "12".
            m_versionCode = pinfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("mydebug", "mobysdk MainActivity onCreate...");
        // Each time the activity is created, MGSDK.init receives this activity and a fresh
        // SDKCallBack.
        MGSDK.init(this, new SDKCallBack());
        // Static flag, so clearing it here affects every later PermissionsUtils check in the
        // process, not only those started by this activity.
        PermissionsUtils.showSystemSetting = false;
        initNetworkState();
    }



    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs after super.attachBaseContext, so the base context is already attached when
        // MiitEntryInit sees it.
        MiitEntryInit.attachBaseContext(newBase);
    }

    private void initTTLogSDK()
    {

    }

    private void initKsLogSDK()
    {

    }

    private void initADLogSDKImpl()
    {
    }

    private void requestPermission()
    {
        // Before API 23 there are no runtime permission prompts, so the init step runs at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            initADLogSDKImpl();
            return;
        }
        // Both outcomes call initADLogSDKImpl, so initialisation continues whether
        // READ_PHONE_STATE is granted or refused; only the log line differs.
        PermissionsUtils.IPermissionsResult iPermissionsResult = new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                Log.i("mydebug","已获取所有权限...");
                initADLogSDKImpl();
            }

            @Override
            public void forbitPermissons() {
                Log.i("mydebug","未获取权限获取...");
                initADLogSDKImpl();
            }
        };

        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE
        };
        // The result arrives later through onRequestPermissionsResult, which must keep forwarding
        // to PermissionsUtils for these callbacks to fire.
        PermissionsUtils.getInstance().chekPermissions(this,permissions,iPermissionsResult);
    }

    public void logEvent(String event, String params)
    {
        MGSDK.logEvent(event,params);
    }

    public void initADLogSDK()
    {
        Log.i("mydebug","initADLogSDK...");
    }

    private void logADEventImpl(String event, String params)
    {
    }

    public void logADEvent(String event, String params)
    {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionsUtils gets the result before MGSDK, so its pass or refuse callback runs
        // first.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        MGSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        MGSDK.onActivityResult(requestCode,resultCode,data);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MGSDK.onDestroy();
        // Balances the registerReceiver in onCreate; super.onDestroy and MGSDK.onDestroy run
        // before it.
        this.unregisterReceiver(mNetworkReceiver);
    }
    @Override
    public void onStart(){
        Log.d("KKKSDK", "onStart: MainActivity");
        super.onStart();
        MGSDK.onStart();
    }
    @Override
    public void onRestart(){
        super.onRestart();
        MGSDK.onRestart();
    }
    @Override
    public void onPause() {
        super.onPause();
        MGSDK.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        MGSDK.onResume();
    }
    @Override
    public void onStop() {
        super.onStop();
        MGSDK.onStop();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // 监控/拦截/屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MGSDK.onKeyBackDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        MGSDK.onWindowFocusChanged(hasFocus);
    }
    public void addiction(){
        MGSDK.addiction();
    }
    public void openRealNamePage(){
        MGSDK.openRealNamePage();
    }
    public boolean checkRealNameState(){
        return MGSDK.checkRealNameState();
    }
    public boolean checkBindPhoneState(){
        return MGSDK.checkBindPhoneState();
    }
    public void openBindPhonePage(){
        MGSDK.openBindPhonePage();
    }
    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        MGSDK.onNewIntent(intent);
    }

    public void getAppInfo()
    {

        Log.i("mydebug","getAppInfo");
        // A JSONException stops filling at the failing key, but the partial object is still sent
        // below.
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("appId", MGSDKUtils.getIntMetaData(MainActivity.this,"mgAppId"));
            jsonData.put("platform", MGSDKUtils.getIntMetaData(MainActivity.this,"mgPlatform"));
            jsonData.put("channel", MGSDKUtils.getIntMetaData(MainActivity.this,"mgChannel"));
            jsonData.put("appKey", MGSDKUtils.getStringMetaData(MainActivity.this,"mgAppKey"));
            // JSONObject.put with a null value removes the key, so versionName is left out when
            // onCreate could not read it.
            jsonData.put("versionName", m_versionName);
            jsonData.put("versionCode", Long.toString(m_versionCode));
            jsonData.put("network_type", IntenetUtil.getNetworkState(MainActivity.this));
            jsonData.put("network_operatorname", SystemInfoUtil.getNetworkOperatorName(MainActivity.this));
            jsonData.put("idfv", Helper.getAndroidId());
            jsonData.put("uuid", MGSDKHelper.UUID(MGSDKHelper.getActivity()));
            jsonData.put("deployid", getVar("deployid"));
            jsonData.put("packageid", getVar("packageid"));
            jsonData.put("branch", MGSDKUtils.getIntMetaData(MainActivity.this,"branch"));

        }catch (JSONException e) {
            e.printStackTrace();
        }
        // Passes the JSON with the names getAppinfo and onGetAppinfo; getOaid below follows the
        // same pattern with its own pair.
        Utils.sendMsgToUnity("getAppinfo", jsonData, "onGetAppinfo");
    }

    public void getOaid()
    {
        final JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("oaid", OIADHelper.getOaid());
        }catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.sendMsgToUnity("getOaid", jsonData, "ongetOaid");
    }

    public void ShowToast(final String str){
        // Posting to the UI thread lets callers on any thread show the toast, since Toast needs a
        // Looper thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
            }
        });
    }
    public void requestHttp(final String file, final String token)
    {
        // Passes both strings unchanged to the HttpRequest singleton.
        HttpRequest.getInstance().requestUrl(file,token);
    }
}
