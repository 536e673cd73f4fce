/*
 * Keeps a Context and a five-thread pool. Every other method is native, backed by the library
 * loaded in the static block.
 */
package com.mobile.auth.gatewayauth.d;

import android.content.Context;

import com.mobile.auth.gatewayauth.AuthRequestInfo;
import com.mobile.auth.gatewayauth.model.UStruct;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AuthExecutorManager {
    private static volatile AuthExecutorManager instance;
    /**
     * Created with each instance: at most five tasks run at once, and the rest wait in the pool's
     * unbounded queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);
    private Context context;


    private AuthExecutorManager(Context context) {
        this.context = context;
    }

    // Implemented in the native library.
    public native static AuthExecutorManager a(Context context);

    public native void a(AuthRequestInfo authRequestInfo);
    public native void a(AuthRequestInfo authRequestInfo, String tag);

    public native void a(UStruct uStruct);

    public native void a(UStruct uStruct, String key, String result);

    public native void a(String event);

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-release_alijtca_plus");
    }
}
