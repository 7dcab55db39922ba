/*
 * Application hook that initializes the Xiaomi game center SDK when the proxy is created, reading
 * the app ID and key from U8SDK's SDK parameters; the terminate, configuration-change and
 * attach-base-context hooks do nothing.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;

/**
 * application代理
 *
 */
public class MiProxyApplication implements IApplicationListener{

	@Override
	public void onProxyCreate() {
		Log.d("U8SDK-XIAOMI","MiProxyApplication onProxyCreate");
		MiAppInfo appInfo = new MiAppInfo();
		// The MiAppID and MiAppKey params are read as strings and handed to the Xiaomi SDK without
		// any check.
		appInfo.setAppId(U8SDK.getInstance().getSDKParams().getString("MiAppID"));
		appInfo.setAppKey(U8SDK.getInstance().getSDKParams().getString("MiAppKey"));
		appInfo.setAppType(MiAppType.online);
		// Init uses the application held by U8SDK, so this hook relies on U8SDK already holding
		// both the application and its SDK params.
		MiCommplatform.Init(U8SDK.getInstance().getApplication(),appInfo);
	}

	@Override
	public void onProxyTerminate() {
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {		
	}

}
