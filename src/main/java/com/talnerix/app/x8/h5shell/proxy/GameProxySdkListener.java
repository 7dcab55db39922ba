package com.talnerix.app.x8.h5shell.proxy;

public interface GameProxySdkListener{
	/**
	 * 初始化结果
	 */
	void OnInitSuc(String jsondata);

	/**
	 * 登录结果
	 */
	void OnLoginSuc(String jsondata);
	/* * 切换账号 */
	void OnSwitchLogin();
	/* * 登出账号*/
	void OnLogout();
	/* * 取消支付 */
	void OnPayCancel();
	/* * 支付失败*/
	void OnPayFail();
	/* * 支付成功 */
	void OnPaySuc();
}
