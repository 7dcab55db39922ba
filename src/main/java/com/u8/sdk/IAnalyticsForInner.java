/*
 * Analytics plugin contract for reporting registrations, purchases, logins and extra user data;
 * PLUGIN_TYPE binds it to type code 7, and TalkingdataRpt implements it through
 * IAnalyticsForInnerAdapter.
 */
package com.u8.sdk;

public interface IAnalyticsForInner extends IPlugin{
	int PLUGIN_TYPE = Constants.PLUGIN_TYPE_ANALYTICS_INNER;
	void setRegister(String method, boolean is_success);
	void setPurchase(String content_type, String content_name, String content_id,
                     int content_num, String payment_channel, String currency,
                     boolean is_success, int currency_amount);
	void setPurchase(PayParams payParams, boolean isSuccess);
	void setLogin(String userid);
	void submitExtraData(UserExtraData extraData);
}
