package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * A channel's hooks into the Application; U8Application calls the one named by the meta-data
 * U8_APPLICATION_PROXY_NAME.
 */
public interface IApplicationListener {
	void onProxyCreate();
	void onProxyAttachBaseContext(Context base);
	void onProxyConfigurationChanged(Configuration newConfig);
	void onProxyTerminate();
}
