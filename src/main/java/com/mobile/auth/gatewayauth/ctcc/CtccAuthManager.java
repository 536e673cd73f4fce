/*
 * Subclass of GatewayAuthBase whose private constructor fills the inherited context, listener, app
 * id, key and timeout fields. It sets the SDK type to ct_sjl and the operator name to CTCC, then
 * calls the native no-argument a(). All other behaviour is bound to native code from the library
 * loaded in the static block.
 */
package com.mobile.auth.gatewayauth.ctcc;

import android.content.Context;

import cn.com.chinatelecom.gateway.lib.PreCodeListener;
import cn.com.chinatelecom.gateway.lib.g;

import com.mobile.auth.gatewayauth.GatewayAuthBase;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;

public class CtccAuthManager extends GatewayAuthBase {

    private PreCodeListener preCodeListener;
    private g gateway;
    private static CtccAuthManager instance = null;

    /**
     * The constructor is private, so no other class can create an instance directly.
     */
    private CtccAuthManager(Context context, TokenResultListener listener,
                            String appId, String appKey, int timeOut) {
        this.context = context;
        this.tokenListener = listener;
        this.appId = appId;
        this.appKey = appKey;
        this.timeout = timeOut;
        this.sdkType = "ct_sjl";
        this.operatorName = "CTCC";
        a();
    }

    public static native CtccAuthManager a(Context context, TokenResultListener listener,
                                           String appId, String appKey, int timeOut);

    public static native void i();

    // Implemented in the native library.
    @Override
    public native void a();

    @Override
    public native void a(Context context, String msg);

    @Override
    public native void a(String orderNumber);

    @Override
    public native void a(String orderNumber, int timeOut, PreLoginResultListener listener);

    @Override
    public native void b(String appId);

    @Override
    public native void c();

    protected native boolean j();

    static {
        // Loads the library when the class is initialised, before any native method can run; if
        // loading fails, class initialisation fails with an UnsatisfiedLinkError.
        System.loadLibrary("alicomphonenumberauthsdk-log-release_alijtca_plus");
    }
}
