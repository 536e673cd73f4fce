/*
 * Connects JavaScript running in a WebView to the host Activity. Page code calls the annotated
 * methods to report login, load, payment, close and exit events, and native code can call a named
 * JS function with one string argument through callJsFunc. init must run before any callback,
 * because the handlers use the stored activity, webview and app key. Login JSON is saved as a
 * UserInfo through MGDatas, and payment results go to MGSDKHelper's callback. Several handlers
 * finish the activity.
 */
package org.garrivo.sdk.h5view;

import android.app.Activity;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrivo.sdk.MGDatas;
import org.garrivo.sdk.MGSDKHelper;
import org.garrivo.sdk.Net;
import org.garrivo.sdk.UserInfo;
import org.garrivo.sdk.UserType;

public class JsBridge {
	Activity _activity;
	WebView _webview;
	String _appKey;
	
	public JsBridge() {
	}

	/**
	 * Stores the references that every JS-facing method dereferences, so call this before the page
	 * can reach the bridge.
	 */
	public void init(Activity activity, WebView webView, String appKey) {
		this._activity = activity;
		this._webview = webView;
		this._appKey = appKey;
	}
	
	/**
	 * Absent userinfo keys keep their defaults: empty strings, bindstatus -1 and status 1. If
	 * errcode or userinfo is missing, a JSONException is caught below and onLoginCanceled gets
	 * errcode as parsed so far, which is 1 if errcode itself was missing.
	 */
	private void onLoginImpl(JSONObject obj) {
		String uname = "", upwd = "", account = "", passport = "";
		int bindstatus = -1, status = 1, errcode = 1;
		boolean isswitch = false;
		try {
			errcode = obj.getInt("errcode");
			JSONObject userinfo = obj.getJSONObject("userinfo");
			if(userinfo.has("uname")) {
				uname = userinfo.getString("uname");
			}
			if(userinfo.has("upwd")) {
				upwd = userinfo.getString("upwd");
			}
			if(userinfo.has("account")) {
				account = userinfo.getString("account");
			}
			if(userinfo.has("bindstatus")) {
				bindstatus = userinfo.getInt("bindstatus");
			}
			
			if(userinfo.has("status")) {
				status = userinfo.getInt("status");
			}
			
			if(userinfo.has("passport")) {
				passport = userinfo.getString("passport");
			}
			
			// This is true only when "switch" is present and equals 1, and it is passed to
			// addUserInfo.
			isswitch = obj.has("switch") && obj.getInt("switch") == 1;
			
			// A nonzero errcode stores nothing and reports nothing.
			if(errcode == 0) {
				// 保存到缓存
				UserInfo user = new UserInfo();
				user.setFrom(UserType.UT_GARRIVO);
				user.setLoginType(status);
				user.setUserId(account);
				user.setPassword(upwd);
				user.setPassport(passport);
				user.setUserName(uname);
				user.setBindStatus(bindstatus);
				
				MGDatas.getInstance().addUserInfo(user, isswitch);
			}
		} catch (Exception e) {
			MGSDKHelper.GetCallback().onLoginCanceled(errcode, e.toString());
		}
	}
	
	public void callJsFunc(final String function, final String data) {
		// The argument is passed as an escaped JS string literal
		final String jsDataStr = "javascript:" + function + "(" + JSONObject.quote(String.valueOf(data)) + ");";
		// JavascriptInterface calls arrive off the UI thread, so the WebView call is posted.
		_webview.post(new Runnable() {
			public void run() {
				// Lower API levels run the script through loadUrl, while the others evaluate it
				// and ignore the result.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
					_webview.loadUrl(jsDataStr);
	            } else {
	            	_webview.evaluateJavascript(jsDataStr, new ValueCallback<String>() {
	                    @Override
	                    public void onReceiveValue(String value) {
	                    }
	                });
	            }
			}
		});
	}
	
	@JavascriptInterface
	public String onAppKey(String rtn) {	
		System.out.println("JS call:onAppKey");				
		// Pushes the key into the page as well as returning it to the caller.
		callJsFunc("setAppKey", _appKey);
		return _appKey;
	}
	
	@JavascriptInterface
	public void onLogin(String json) {
		System.out.println("onLogin:" + json);
		try {
			onLoginImpl(new JSONObject(json));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Finishes even when the JSON fails to parse.
		this._activity.finish();
	}
	
	@JavascriptInterface
	public void onLoadFinished(String noUse) {
		System.out.println("JS call:onLoadFinished");
		Net.getInstance().ActionLogEvent("login_load_finisehd", "");
	}
	
	@JavascriptInterface
	public void onFinishPay(String data) {
		System.out.println("onFinishPay:" + data);
		MGSDKHelper.GetCallback().onPay(0, data);
		// Here finish is posted to the UI thread, while onLogin and onClose call it directly.
		_webview.post(new Runnable() {
			public void run() {
				_activity.finish();
			}
		});
	}

	@JavascriptInterface
	public void onClose(String closeStr) {
		System.err.println("onClose:" + closeStr);

		this._activity.finish();
	}
	
	@JavascriptInterface
	public void onExit(final String exitStr) {
		this._activity.finish();
		// Runs after the activity has been asked to finish.
		MGSDKHelper.exitApp();
	}
	
	@JavascriptInterface
	public void onPay (final String json) {
		try {
			JSONObject obj = new JSONObject(json);
			final String billNo = obj.getString("billno");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@JavascriptInterface
	public void  doWeiFu(final String json){

		try {
			JSONObject obj = new JSONObject(json);
			final String showurl = obj.getString("showUrl");
			System.out.println("call back:"+ showurl);
			// The cast requires the hosting activity to be a BaseWebView, and the URL is then
			// applied on the UI thread.
			final BaseWebView baseView = (BaseWebView)this._activity;

			if(baseView != null){
				this._webview.post(new Runnable() {
					public void run() {
						baseView.setZFShowUrl(showurl);	}
				});

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}


	}

}
