/*
 * Integer codes that tell plugin kinds apart; interfaces such as IAnalyticsForInner expose one of
 * these codes as their PLUGIN_TYPE constant.
 */
package com.u8.sdk;

public class Constants {
	/**
	 * 插件类型，用户/支付/推送/社交/统计
	 */
	public final static int PLUGIN_TYPE_USER = 1; 
	public final static int PLUGIN_TYPE_PAY = 2;
	public final static int PLUGIN_TYPE_PUSH = 3;
	public final static int PLUGIN_TYPE_SHARE = 4;
	public final static int PLUGIN_TYPE_ANALYTICS = 5;
	public final static int PLUGIN_TYPE_DOWNLOAD = 6;
	public final static int PLUGIN_TYPE_ANALYTICS_INNER = 7;
}
