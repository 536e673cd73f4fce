/*
 * Checks that CtccAuthManager.a and AuthExecutorManager.a each return one kept instance holding
 * the values from the first call.
 */
package com.mobile.auth.gatewayauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.mobile.auth.gatewayauth.ctcc.CtccAuthManager;
import com.mobile.auth.gatewayauth.d.AuthExecutorManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GatewayAuthTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ctccManagerIsBuiltOnceWithTheGivenSettings() {
        TokenResultListener listener = new TokenResultListener() {
        };
        CtccAuthManager manager = CtccAuthManager.a(context, listener, "app-1", "key-1", 5000);

        assertSame(context, manager.context);
        assertSame(listener, manager.tokenListener);
        assertEquals("app-1", manager.appId);
        assertEquals("key-1", manager.appKey);
        assertEquals(5000, manager.timeout);
        // sdkType and operatorName come from the manager itself, not from the arguments.
        assertEquals("ct_sjl", manager.sdkType);
        assertEquals("CTCC", manager.operatorName);
        // A second call with other arguments returns the same instance, so the first call's
        // settings remain.
        assertSame(manager, CtccAuthManager.a(context, null, "app-2", "key-2", 1));
    }

    @Test
    public void executorManagerHoldsItsContext() throws Exception {
        AuthExecutorManager manager = AuthExecutorManager.a(context);
        Field field = AuthExecutorManager.class.getDeclaredField("context");
        field.setAccessible(true);

        assertSame(context, field.get(manager));
        assertSame(manager, AuthExecutorManager.a(context));
    }
}
