/*
 * Singleton front for the inner analytics plugin. init loads the plugin through PluginFactory, and
 * each reporting call afterwards is forwarded to it. Before init, or when the factory returns no
 * plugin, every call is silently ignored and isSupport returns false.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.Constants;
import com.u8.sdk.IAnalyticsForInner;
import com.u8.sdk.PayParams;
import com.u8.sdk.PluginFactory;
import com.u8.sdk.UserExtraData;

public class U8AnalyticsForInner {

	private static U8AnalyticsForInner instance;
	private IAnalyticsForInner analyticsPlugin;

	private U8AnalyticsForInner() {
		
	}

	/**
	 * Creates the instance lazily without synchronization, so it assumes first access from a
	 * single thread.
	 */
	public static U8AnalyticsForInner getInstance() {
		if (instance == null) {
			instance = new U8AnalyticsForInner();
		}
		return instance;
	}

	public void init() {
		// Must run before the reporting calls take effect; calling it again replaces the field
		// with whatever initPlugin returns.
		analyticsPlugin = (IAnalyticsForInner) PluginFactory.getInstance().initPlugin(Constants.PLUGIN_TYPE_ANALYTICS_INNER);
	}

	public boolean isSupport(String methodName) {
		// With no plugin, no method counts as supported, so callers may ask before init.
		return analyticsPlugin == null ? false : analyticsPlugin
				.isSupportMethod(methodName);
	}

	/**
	 * 渠道上报数据
	 * @param extraData
	 */
	public void submitExtraData(UserExtraData extraData) {
		
		// Each forwarding method uses this null check; events sent without a plugin are dropped,
		// not queued.
		if (analyticsPlugin != null) {
			analyticsPlugin.submitExtraData(extraData);
		}		
	}
	
	/**
	 * 渠道统计注册
	 * @param type
	 * @param succ
	 */
	public void setRegister(String type, boolean succ) {
		if (analyticsPlugin != null) {
			analyticsPlugin.setRegister(type, succ);
		}
	}
	
	/**
	 * 渠道统计充值
	 */
	public void setPurchase(String content_type, String content_name,
			String content_id, int content_num, String payment_channel,
			String currency, boolean is_success,
			int currency_amount) {
		// This overload passes the purchase details field by field; the one below passes the whole
		// PayParams together with the outcome.
		if (analyticsPlugin != null) {
			analyticsPlugin.setPurchase(content_type, content_name, content_id,
					content_num, payment_channel, currency, is_success,
					currency_amount);
		}
	
	}
	
	/**
	 * 渠道统计充值
	 */
	public void setPurchase(PayParams payParams, boolean result) {
		if (analyticsPlugin != null) {
			analyticsPlugin.setPurchase(payParams, result);
		}
	}

	/**
	 * 渠道统计登录
	 * @param type
	 */
	public void setLogin(String type) {
		if (analyticsPlugin != null) {
			analyticsPlugin.setLogin(type);
		}
	}
}
