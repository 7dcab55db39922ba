package com.u8.sdk;

import android.content.Context;
import android.os.Build;

public class SDKTools {

	/**
	 * A short text about the device and the app, sent with each order.
	 */
	public static String collectEnvInfo(Context context) {
		return "brand=" + Build.BRAND + ";model=" + Build.MODEL + ";os=Android " + Build.VERSION.RELEASE
				+ ";sdk=" + Build.VERSION.SDK_INT + ";app=" + context.getPackageName();
	}
}
