/*
 * Opens BaseWebView over a started game and drives it through the JsBridge object registered on
 * its WebView. The tests check what the bridge stores in MGDatas, what it loads or evaluates in
 * the page, what it sends to the server and the game, and which activities it finishes. Each test
 * starts the game first, so MGDatas and the server URL are fresh.
 */
package org.garrivo.sdk.h5view;

import static com.garrivo.mobygamesdk.GameHarness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.webkit.WebView;

import com.garrivo.mobygamesdk.GameHarness;
import com.garrivo.mobygamesdk.MainActivity;

import org.garrivo.sdk.MGDatas;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BaseWebViewTest {
    private MainActivity game;
    private BaseWebView page;
    private ShadowWebView webView;
    private JsBridge bridge;

    @Before
    public void setUp() {
        game = GameHarness.startGame().get();
        Intent intent = new Intent(game, BaseWebView.class).putExtra("url", "http://localhost/h5/login.html");
        page = Robolectric.buildActivity(BaseWebView.class, intent).setup().get();
        webView = shadowOf((WebView) page.findViewById(R.id.webView));
        // The bridge is the very object registered with the WebView, so calls made here go where
        // the page script's calls would.
        bridge = (JsBridge) webView.getJavascriptInterface("JsBridge");
    }

    @Test
    public void pageLoadsTheIntentsUrlWithTheBridge() {
        assertEquals("http://localhost/h5/login.html", webView.getLastLoadedUrl());
        assertTrue(((WebView) page.findViewById(R.id.webView)).getSettings().getJavaScriptEnabled());
        assertEquals("garrivo-app-key", bridge.onAppKey(""));
        ShadowLooper.idleMainLooper();
        // onAppKey returns the key at once and also queues a setAppKey script for the page, which
        // is evaluated only when the main looper idles.
        assertEquals("javascript:setAppKey(\"garrivo-app-key\");", webView.getLastEvaluatedJavascript());
    }

    @Test
    public void loginStoresTheUserOnlyWithoutAnError() {
        // Malformed JSON and errcode 1 both leave no user stored, and the page is finishing by the
        // time of the check.
        bridge.onLogin("{bad");
        bridge.onLogin("{\"errcode\":1,\"userinfo\":{\"account\":\"u1\"}}");
        assertNull(MGDatas.getInstance().getUserInfo());
        assertTrue(page.isFinishing());
        // A switch value of 1 reaches the game as true, and status is left out of the onLogin
        // payload.
        bridge.onLogin("{\"errcode\":0,\"switch\":1,\"userinfo\":{\"account\":\"u2\",\"uname\":\"Ann\","
                + "\"passport\":\"p2\",\"status\":0}}");
        assertEquals("u2", MGDatas.getInstance().getUserInfo().getUserId());
        await("MobySDK.onLogin {\"account\":\"u2\",\"uname\":\"Ann\",\"passport\":\"p2\",\"switch\":true}");
    }

    @Test
    public void pageCallsReachTheServerAndTheGame() {
        bridge.onLoadFinished("");
        await("GarrivoServer /V1/Log/action", "event=login_load_finisehd");
        bridge.doWeiFu("{\"showUrl\":\"http://localhost/h5/pay.html\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("http://localhost/h5/pay.html", webView.getLastLoadedUrl());
        // onFinishPay does not finish the page straight away. The page is finishing only after the
        // looper has run and the game has been sent onPay, with the data passed as a string.
        bridge.onFinishPay("{\"billno\":\"B1\"}");
        assertFalse(page.isFinishing());
        await("MobySDK.onPay {\"code\":0,\"data\":\"{\\\"billno\\\":\\\"B1\\\"}\"}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void closeAndExitFinishThePageAndExitQuitsTheApp() {
        bridge.onClose("");
        assertTrue(page.isFinishing());
        // onClose finishes only the page. onExit also finishes the game and kills this process.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        bridge.onExit("");
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
