// Stand-in for the phone-number sign-in SDK's base of the operator auth managers: the fields and
// abstract members that CtccAuthManager sets and overrides.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public abstract class GatewayAuthBase {
    protected Context context;
    protected TokenResultListener tokenListener;
    protected String appId;
    protected String appKey;
    protected int timeout;
    protected String sdkType;
    protected String operatorName;

    public abstract void a();

    public abstract void a(Context context, String msg);

    public abstract void a(String orderNumber);

    public abstract void a(String orderNumber, int timeOut, PreLoginResultListener listener);

    public abstract void b(String appId);

    public abstract void c();
}
