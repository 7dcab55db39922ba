/*
 * Stand-in for the Xiaomi game SDK, which cannot be had here: Init keeps the app info it is given
 * and logs it. It signs nobody in and talks to no server.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {

	private static MiAppInfo appInfo;

	public static void Init(Context context, MiAppInfo info) {
		appInfo = info;
		Log.i("MiCommplatform", "Init " + context.getPackageName() + ": " + appInfo);
	}
}
