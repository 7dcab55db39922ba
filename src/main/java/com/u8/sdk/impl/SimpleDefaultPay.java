package com.u8.sdk.impl;

import com.u8.sdk.IPay;
import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.log.Log;

/**
 * Billing stand-in: the pay U8Pay takes where no channel pay plugin is configured. No billing
 * service stands behind it, so every payment answers unpaid (code 11, pay failure).
 */
public class SimpleDefaultPay implements IPay {

	@Override
	public boolean isSupportMethod(String methodName) {
		return false;
	}

	@Override
	public void pay(PayParams data) {
		Log.d("U8SDK", "no pay plugin configured, order " + data.getOrderID() + " stays unpaid");
		U8SDK.getInstance().onResult(11, "unpaid: no billing service");
	}
}
