/*
 * Holds one shared instance, created on the first getInstance call. U8Application sets the
 * Application first, and settings and meta-data are then read lazily from it and cached. init
 * stores the Activity, starts the user, pay, share and analytics managers and reports code 1.
 * Login and switch results go to the listener and then to a background server check, whose UToken
 * is stored and passed to onAuthResult; logout clears the stored token.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.u8.sdk.ext.X8Utils;
import com.u8.sdk.log.Log;
import com.u8.sdk.plugin.U8AnalyticsForInner;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8Share;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.utils.U8HttpUtils;
import com.u8.sdk.verify.UToken;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The SDK's core: holds the application, the game's Activity and the settings, starts the plugins,
 * hands the Activity's lifecycle to every registered callback and each result to the listener.
 */
public class U8SDK {

	private static U8SDK instance;

	private Application application;
	private Activity context;
	/**
	 * Bound to the main Looper when the instance is built, so runOnMainThread can post to it from
	 * any thread.
	 */
	private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
	private Bundle metaData;
	private SDKParams developInfo;
	private IU8SDKListener listener;
	private List<IActivityCallback> activityCallbacks = new ArrayList<IActivityCallback>();
	private UToken tokenData;

	private U8SDK() {

	}

	public static U8SDK getInstance() {
		if (instance == null) {
			instance = new U8SDK();
		}
		return instance;
	}

	/**
	 * Called by U8Application before anything else reads the settings.
	 */
	public void setApplication(Application application) {
		this.application = application;
	}

	public Application getApplication() {
		return application;
	}

	public Activity getContext() {
		return context;
	}

	public Bundle getMetaData() {
		// Cached only once a read succeeds. If the package lookup fails, null is returned and the
		// lookup is tried again on the next call.
		if (metaData == null) {
			try {
				metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(),
						PackageManager.GET_META_DATA).metaData;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return metaData;
	}

	public SDKParams getSDKParams() {
		// Loaded once. If the asset is missing or unreadable, the exception is printed and an
		// empty Properties is wrapped and cached, so every later getString returns null.
		if (developInfo == null) {
			Properties configs = new Properties();
			try {
				InputStream is = application.getAssets().open("developer_config.properties");
				try {
					configs.load(is);
				} finally {
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			developInfo = new SDKParams(configs);
		}
		return developInfo;
	}

	public int getCurrChannel() {
		// Throws NumberFormatException when U8_Channel is absent or not a whole number, because
		// parseInt(null) throws.
		return Integer.parseInt(getSDKParams().getString("U8_Channel"));
	}

	public String getAppKey() {
		return getSDKParams().getString("U8_APPKEY");
	}

	public String getSDKVersionCode() {
		String code = getSDKParams().getString("U8_SDK_VERSION_CODE");
		// A missing key becomes an empty string, so it can still be sent as a request parameter.
		return code == null ? "" : code;
	}

	public String getPayNotifyURL() {
		return X8Utils.getPayNotifyUrl();
	}

	public UToken getUToken() {
		return tokenData;
	}

	public void setSDKListener(IU8SDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(IActivityCallback callback) {
		// Callbacks are kept in registration order and none is ever removed; registering one twice
		// makes it receive each event twice.
		activityCallbacks.add(callback);
	}

	public void init(Activity activity) {
		// Must be stored before the managers start, because PluginFactory passes getContext() to
		// each plugin's constructor and the default plugins use it later.
		this.context = activity;
		U8User.getInstance().init();
		U8Pay.getInstance().init();
		U8Share.getInstance().init();
		U8AnalyticsForInner.getInstance().init();
		// setSDKListener must have been called first, since onResult calls the listener without a
		// null check.
		onResult(1, "init success");
	}

	public void runOnMainThread(Runnable runnable) {
		// On the main thread the runnable runs inline, before this method returns. Elsewhere it is
		// queued and runs later.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			mainThreadHandler.post(runnable);
		}
	}

	public void onResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onLoginResult(String result) {
		listener.onLoginResult(result);
		// The listener receives the raw channel result first; the server check then runs in the
		// background.
		authenticate(result);
	}

	public void onSwitchAccount() {
		listener.onSwitchAccount();
	}

	public void onSwitchAccount(String result) {
		listener.onSwitchAccount(result);
		authenticate(result);
	}

	public void onLogout() {
		// Cleared before the listener is told, so getUToken already returns null inside onLogout.
		tokenData = null;
		listener.onLogout();
	}

	/**
	 * Has the X8 server check the channel's login result, off the main thread, and hands the
	 * token to the listener.
	 */
	private void authenticate(final String result) {
		X8Utils.X8_CORE_WORKERS.execute(new Runnable() {
			@Override
			public void run() {
				// Stored before onAuthResult is called, so the listener can also read it through
				// getUToken; both happen on the worker thread.
				tokenData = requestToken(result);
				listener.onAuthResult(tokenData);
			}
		});
	}

	private UToken requestToken(String result) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("channelID", String.valueOf(getCurrChannel()));
		params.put("extension", result);
		params.put("sdkVersionCode", getSDKVersionCode());
		// The sign covers the three entries put above, so it must be added last; any entry put
		// after it would not be covered.
		params.put("sign", X8Utils.generateSign(params));
		String authResult = U8HttpUtils.httpPost(X8Utils.getServerUrl() + "/user/login.do", params);
		Log.d("U8SDK", "the auth result is " + authResult);
		try {
			JSONObject json = new JSONObject(authResult);
			// A state other than 1, a missing field, or a reply that is not JSON (a null reply
			// included) yields an unauthenticated UToken with isSuc false, never null.
			if (json.getInt("state") != 1) {
				return new UToken();
			}
			JSONObject data = json.getJSONObject("data");
			return new UToken(data.getInt("userID"), data.getString("sdkUserID"), data.getString("username"),
					data.getString("sdkUsername"), data.getString("token"));
		} catch (Exception e) {
			e.printStackTrace();
			return new UToken();
		}
	}

	public void onCreate() {
		// Each lifecycle method below calls the callbacks in registration order.
		for (IActivityCallback callback : activityCallbacks) {
			callback.onCreate();
		}
	}

	public void onStart() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onStart();
		}
	}

	public void onResume() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onResume();
		}
	}

	public void onPause() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onPause();
		}
	}

	public void onStop() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onStop();
		}
	}

	public void onDestroy() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onDestroy();
		}
	}

	public void onRestart() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onRestart();
		}
	}

	public void onNewIntent(Intent newIntent) {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onNewIntent(newIntent);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onActivityResult(requestCode, resultCode, data);
		}
	}
}
