package org.garrivo.sdk.h5view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.garrivo.sdk.base.MGSDKUtils;

/**
 * The H5 login and pay page: loads the URL its Intent carries, with a JsBridge for the page's script.
 */
public class BaseWebView extends Activity {
    private static final String TAG = "BaseWebView";

    /** The Intent extra that carries the page's URL. */
    public static final String EXTRA_URL = "url";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        JsBridge jsBridge = new JsBridge();
        jsBridge.init(this, webView, MGSDKUtils.getStringMetaData(this, "mgAppKey"));
        webView.addJavascriptInterface(jsBridge, "JsBridge");
        String url = getIntent().getStringExtra(EXTRA_URL);
        Log.d(TAG, "onCreate: " + url);
        webView.loadUrl(url);
    }

    /** Shows the pay page at the given URL. */
    public void setZFShowUrl(String url) {
        Log.d(TAG, "setZFShowUrl: " + url);
        webView.loadUrl(url);
    }
}
