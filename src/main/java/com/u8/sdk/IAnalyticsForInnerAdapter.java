/*
 * No-op base for IAnalyticsForInner in which every report method does nothing and isSupportMethod
 * answers false, so a subclass such as TalkingdataRpt overrides only the reports it sends and its
 * own method check.
 */
package com.u8.sdk;

public abstract class IAnalyticsForInnerAdapter implements IAnalyticsForInner {

	@Override
	public boolean isSupportMethod(String methodName) {
		return false;
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {

	}

	@Override
	public void setRegister(String method, boolean is_success) {

	}

	@Override
	public void setPurchase(String content_type, String content_name, String content_id,
							int content_num, String payment_channel, String currency,
							boolean is_success, int currency_amount) {

	}

	@Override
	public void setPurchase(PayParams payParams, boolean isSuccess) {

	}

	@Override
	public void setLogin(String userid) {

	}
}
