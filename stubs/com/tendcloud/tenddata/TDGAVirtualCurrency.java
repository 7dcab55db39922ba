/*
 * Stand-in for the TalkingData game analytics SDK: keeps each charge order and whether it was
 * paid, and logs it.
 */
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TDGAVirtualCurrency {

	private static final Map<String, Boolean> ORDERS_PAID = new HashMap<String, Boolean>();

	public static synchronized void onChargeRequest(String orderId, String iapId, double currencyAmount,
			String currencyType, double virtualCurrencyAmount, String paymentType) {
		ORDERS_PAID.put(orderId, false);
		Log.i("TalkingData", "charge request " + orderId + ": " + iapId + ", " + currencyAmount + " "
				+ currencyType + ", virtual " + virtualCurrencyAmount + ", by " + paymentType + ", paid=false");
	}

	public static synchronized void onChargeSuccess(String orderId) {
		ORDERS_PAID.put(orderId, true);
		Log.i("TalkingData", "charge " + orderId + " paid=true");
	}
}
