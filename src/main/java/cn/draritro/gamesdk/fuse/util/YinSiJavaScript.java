/*
 * Serves as a bridge object for a WebView's JavaScript. The page calls jsCallback with a JSON
 * string whose type selects an action, and type 5 opens the given url in FuseWebActivity. Errors
 * from parsing or lookups are caught and printed, so a malformed message has no effect.
 */
package cn.draritro.gamesdk.fuse.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.fuse.FuseWebActivity;
import cn.draritro.gamesdk.fuse.core.callback.PrivacyNoticeListener;

import org.json.JSONObject;

/**
 * JS交互
 *
 */

public class YinSiJavaScript {
    private final static int TAG_PAY_YINSI = 5;
    private Context mContext;
    private PrivacyNoticeListener initPrivacyNotice;

    public YinSiJavaScript(Context context, PrivacyNoticeListener initPrivacyNoticeEvent) {
        mContext = context;
        initPrivacyNotice = initPrivacyNoticeEvent;
    }

    @JavascriptInterface
    public void jsCallback(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                // A missing type stays -1, which matches no case and is ignored.
                int type = -1;
                JSONObject ext = null;
                if (jsonObject.has("type")) {
                    type = jsonObject.getInt("type");
                }
                if (jsonObject.has("ext")) {
                    // ext is read as a string and parsed a second time, so the page can send it as
                    // an escaped JSON string.
                    ext = new JSONObject(jsonObject.getString("ext"));
                }
                jsCallbackImpl(type, ext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jsCallbackImpl(int type, JSONObject ext) {
        // Only TAG_PAY_YINSI is handled; any other type is dropped without notice.
        switch (type) {
            case TAG_PAY_YINSI:
                yinsiLog(ext);
                break;

        }
    }

    /**
     * 展示游戏隐私条例
     */
    private void yinsiLog(JSONObject ob) {
        // With no ext, ob is null and this call throws; the exception is caught in jsCallback.
        Logger.d("yinsiLog ob : " + ob.toString());
        // The listener only gates the action and is not called here.
        if (initPrivacyNotice != null) {
            try {
                if (ob.has("method")) {
                    String method = ob.getString("method");
                    String url = null;
                    if (ob.has("url")) {
                        url = ob.getString("url");
                    }
                    // method only has to be present and non-null; its value is not otherwise used,
                    // and the url is required.
                    if (method != null && url != null) {
                        FuseWebActivity.start(mContext, url);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
