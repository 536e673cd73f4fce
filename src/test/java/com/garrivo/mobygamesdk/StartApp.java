package com.garrivo.mobygamesdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does (MyApplication, then MainActivity) with the garrivo server stand-in on this
 * machine, then makes the game scripts' first calls; prints what the app logs and what the game receives.
 * Not a test: run it by name, as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = GameHarness.startGame().get();
        System.out.println("== started; the game asks for the app info and logs in ==");
        activity.getAppInfo();
        activity.login();
        GameHarness.await("MobySDK.onLogin");
    }
}
