/*
 * Sets U8SDK's application before building the proxy, then forwards four lifecycle calls, each
 * only when a proxy was built.
 */
package com.u8.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * The app's Application: gives U8SDK the application first, then hands each call to the
 * IApplicationListener that the meta-data U8_APPLICATION_PROXY_NAME names.
 */
public class U8Application extends Application {

	private IApplicationListener listener;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Must come before the proxy is built, so that U8SDK.getSDKParams and getMetaData, which
		// read through the application, work from the proxy's first callback.
		U8SDK.getInstance().setApplication(this);
		listener = newProxyListener(base);
		if (listener != null) {
			listener.onProxyAttachBaseContext(base);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (listener != null) {
			listener.onProxyCreate();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (listener != null) {
			listener.onProxyConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		if (listener != null) {
			listener.onProxyTerminate();
		}
	}

	private IApplicationListener newProxyListener(Context base) {
		try {
			String name = base.getPackageManager().getApplicationInfo(base.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("U8_APPLICATION_PROXY_NAME");
			// Needs a public no-argument constructor. A missing key gives null, and a null
			// meta-data bundle, an absent class, a failed instantiation or a class that is not an
			// IApplicationListener throws, is caught below and also gives null.
			return name == null ? null : (IApplicationListener) Class.forName(name).newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
